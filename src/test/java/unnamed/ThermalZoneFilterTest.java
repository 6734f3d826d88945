/*
 * Checks that ThermalZoneFilter, passed to File.listFiles, keeps the thermal_zone entries of a
 * directory and drops other entries such as cooling_device0.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.IOException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThermalZoneFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsOnlyThermalZones() throws IOException {
        // Builds a stand-alone thermal directory with two zones, one of them with a two-digit
        // number, next to an entry that must be filtered out.
        File thermal = folder.newFolder("thermal");
        new File(thermal, "thermal_zone0").mkdir();
        new File(thermal, "cooling_device0").mkdir();
        new File(thermal, "thermal_zone12").mkdir();

        // listFiles promises no order, so namesOf sorts before the comparison.
        String[] names = namesOf(thermal.listFiles(new ThermalZoneFilter()));

        assertArrayEquals(new String[] {"thermal_zone0", "thermal_zone12"}, names);
    }

    /**
     * Sorting is by string, so thermal_zone0 comes before thermal_zone12 because the character 0
     * sorts before 1; the expected array is written in that order.
     */
    private static String[] namesOf(File[] files) {
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
        }
        java.util.Arrays.sort(names);
        return names;
    }
}
