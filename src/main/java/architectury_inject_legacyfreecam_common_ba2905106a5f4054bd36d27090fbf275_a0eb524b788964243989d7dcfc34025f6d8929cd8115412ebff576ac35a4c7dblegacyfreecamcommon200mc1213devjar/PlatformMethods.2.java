package architectury_inject_legacyfreecam_common_ba2905106a5f4054bd36d27090fbf275_a0eb524b788964243989d7dcfc34025f6d8929cd8115412ebff576ac35a4c7dblegacyfreecamcommon200mc1213devjar;

@SuppressWarnings("all")
public final class PlatformMethods {
    public static java.lang.String getCurrentTarget() {
        return "neoforge";
    }
}
