/*
 * Holds the four strings that identify a device and an app build, as a serializable value compared
 * field by field. One constructor takes a presence mask and reports missing fields. The other
 * needs only the device id and model and fills platform and app version with fixed values.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class AuthRequest {
    public static final AuthRequestCompanion Companion = new AuthRequestCompanion();
    public final String deviceId;
    public final String platform;
    public final String deviceModel;
    public final String appVersion;

    /**
     * Each of the low four mask bits marks one field as present, and 15 covers all four. Any
     * missing bit sends the mask to IconHelpers.throwMissingFields with the serializer's
     * descriptor. For example mask 7 gives 7 & 15 = 7, which is not 15, so the check fails.
     */
    public AuthRequest(int mask, String deviceId, String platform, String deviceModel, String appVersion) {
        if (15 != (mask & 15)) {
            IconHelpers.throwMissingFields(mask, 15, AuthRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceId = deviceId;
        this.platform = platform;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthRequest)) {
            return false;
        }
        AuthRequest other = (AuthRequest) obj;
        // Fields are compared in order, and the first mismatch returns false without checking the
        // rest.
        if (!Strings.objectsEqual(this.deviceId, other.deviceId)) {
            return false;
        }
        if (!Strings.objectsEqual(this.platform, other.platform)) {
            return false;
        }
        if (!Strings.objectsEqual(this.deviceModel, other.deviceModel)) {
            return false;
        }
        return Strings.objectsEqual(this.appVersion, other.appVersion);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // deviceId's hash is multiplied by 31 and mixed with platform and deviceModel through
        // HashMix.combine, then appVersion's hash is added, so every field that equals compares
        // feeds the result.
        return this.appVersion.hashCode() + HashMix.combine(HashMix.combine(this.deviceId.hashCode() * 31, 31, this.platform), 31, this.deviceModel);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = StringConcat.concat("BootstrapRequest(device_id=", this.deviceId, ", platform=", this.platform, ", device_model=");
        builder.append(this.deviceModel);
        builder.append(", app_version=");
        builder.append(this.appVersion);
        builder.append(")");
        return builder.toString();
    }

    public AuthRequest(String deviceId, String deviceModel) {
        // Throws NullPointerException for a null deviceId before any field is set; deviceModel is
        // not checked.
        deviceId.getClass();
        this.deviceId = deviceId;
        // Platform and app version are fixed here, so requests built this way always report
        // "android" and "3.0.0".
        this.platform = "android";
        this.deviceModel = deviceModel;
        this.appVersion = "3.0.0";
    }
}
