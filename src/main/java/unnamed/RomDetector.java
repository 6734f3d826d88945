package unnamed;

/** The ROM type: 1 MIUI, 2 EMUI, 3 OPPO, 4 VIVO, 5 FLYME, 6 SMARTISAN, 0 another. */
public class RomDetector {
    private static final String[] ROMS = {"MIUI", "EMUI", "OPPO", "VIVO", "FLYME", "SMARTISAN"};

    public static int getRomType() {
        for (int i = 0; i < ROMS.length; i++) {
            if (AppHelper.isRomNamed(ROMS[i])) {
                return i + 1;
            }
        }
        return 0;
    }
}
