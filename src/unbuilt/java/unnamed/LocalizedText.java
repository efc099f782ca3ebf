/*
 * Immutable text tagged with a language code that is normalized in the constructor, so equals and
 * hashCode compare normalized codes. equals requires the exact same class, not a subclass, and
 * compares both fields null-safely. hashCode starts from the text's hash, multiplies it by 31 and
 * adds the language's hash, with 0 for a null language.
 */
package unnamed;

import java.util.Objects;

public final class LocalizedText {
    public final String language;
    public final String text;

    static {
        MediaUtil.intToKey(0);
        MediaUtil.intToKey(1);
    }

    public LocalizedText(String language, String text) {
        this.language = MediaUtil.normalizeLanguageCode(language);
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LocalizedText.class != obj.getClass()) {
            return false;
        }
        LocalizedText other = (LocalizedText) obj;
        return Objects.equals(this.language, other.language)
                && Objects.equals(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        int hash = this.text.hashCode();
        String str = this.language;
        int temp = hash * 31;
        int lhash = str != null ? str.hashCode() : 0;
        return temp + lhash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ lang=").append(this.language);
        sb.append(", '").append(this.text).append("' }");
        return sb.toString();
    }
}
