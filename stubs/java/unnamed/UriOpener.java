// Stand-in for Compose UI's UriHandler: opens a link with the platform's view intent.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UriOpener {
    private final Context context;

    public UriOpener(Context context) {
        this.context = context;
    }

    public void open(String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
