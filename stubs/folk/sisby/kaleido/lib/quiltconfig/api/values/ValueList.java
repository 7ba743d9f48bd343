// Stand-in for Kaleido's ValueList.
package folk.sisby.kaleido.lib.quiltconfig.api.values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ValueList {
    @SafeVarargs
    public static <T> List<T> create(T defaultValue, T... values) {
        // Ignores defaultValue, which Quilt Config keeps for entries added later.
        return new ArrayList<>(Arrays.asList(values));
    }
}
