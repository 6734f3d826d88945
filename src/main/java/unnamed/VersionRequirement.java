/*
 * Holds one version requirement: a Version of three int parts, the ProtoBuf kind of the
 * requirement, a Kotlin DeprecationLevel, and an optional error code and message. Version prints
 * as major.minor and adds .patch only when patch is non-zero. VersionRequirement.toString builds a
 * one-line summary from these parts. All fields are final and set once in the constructors.
 */
package unnamed;

import kotlin.DeprecationLevel;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VersionRequirement {
    public static final class Version {
        public final int major;
        public final int minor;
        public final int patch;
        @NotNull
        public static final Companion Companion = new Companion(null);

        /**
         * Every part is 256, which prints as 256.256.256.
         */
        @NotNull
        @JvmField
        public static final Version LATEST = new Version(
                256,
                256,
                256
        );

        public Version(int major, int minor, int patch) {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
        }

        /**
         * Patch is forced to 0 when that bit is set, so Version(1, 4, 2, 4) equals Version(1, 4,
         * 0) and prints 1.4.
         */
        public Version(int major, int minor, int patch, int mask) {
            // bit 4 of the mask means the patch part was left out
            int keptPatch = (mask & 4) != 0 ? 0 : patch;
            this.major = major;
            this.minor = minor;
            this.patch = keptPatch;
        }

        /**
         * A zero patch is dropped: (1, 4, 0) prints 1.4 and (1, 4, 2) prints 1.4.2, so a real 0
         * patch and an omitted one print the same.
         */
        @NotNull
        public String toString() {
            int i = this.patch;
            if (i == 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.major);
                sb.append('.');
                sb.append(this.minor);
                return sb.toString();
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.major);
            sb2.append('.');
            sb2.append(this.minor);
            sb2.append('.');
            sb2.append(i);
            return sb2.toString();
        }

        /**
         * Equal only to another Version with the same three parts.
         */
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Version)) {
                return false;
            }
            Version version = (Version) obj;
            return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
        }

        /**
         * For (1, 4, 2): (1*31 + 4)*31 + 2 = 1087; this agrees with equals because both use all
         * three parts.
         */
        public int hashCode() {
            return ((this.major * 31) + this.minor) * 31 + this.patch;
        }

        /**
         * Empty holder; its constructor takes a marker argument and does nothing with it.
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    @NotNull
    public final Version version;
    @NotNull
    public final ProtoBuf.VersionRequirement.VersionKind kind;
    @NotNull
    public final DeprecationLevel level;
    /**
     * Null when the requirement has no error code; toString then leaves out the error part.
     */
    @Nullable
    public final Integer errorCode;
    @Nullable
    public final String message;

    /**
     * version, kind and level are checked with Intrinsics, and a null throws; errorCode and
     * message may be null.
     */
    public VersionRequirement(
            @NotNull Version version,
            @NotNull ProtoBuf.VersionRequirement.VersionKind versionKind,
            @NotNull DeprecationLevel deprecationLevel,
            @Nullable Integer errorCode,
            @Nullable String message
    ) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(versionKind, "kind");
        Intrinsics.checkNotNullParameter(deprecationLevel, "level");
        this.version = version;
        this.kind = versionKind;
        this.level = deprecationLevel;
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * If AdLogger.newBuilder returns a builder holding only its argument, then Version(1, 4, 0),
     * WARNING, 7 and "x" give "since 1.4 WARNING error 7: x". With both optional parts null the
     * result is just "since 1.4 WARNING". kind is never included.
     */
    @NotNull
    public String toString() {
        StringBuilder sb = AdLogger.newBuilder("since ");
        sb.append(this.version);
        sb.append(' ');
        sb.append(this.level);
        StringBuilder append = sb.append(this.errorCode != null ? Intrinsics.stringPlus(" error ", this.errorCode) : "");
        String str = this.message;
        return append.append(str != null ? Intrinsics.stringPlus(": ", str) : "").toString();
    }
}
