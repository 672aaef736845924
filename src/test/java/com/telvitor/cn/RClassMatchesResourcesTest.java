/*
 * Checks that each int constant in the nested classes of R carries the same id that Robolectric's
 * compiled resource table gives the resource of that name. It collects every mismatch before
 * failing once, and it fails if too few constants could be compared.
 */
package com.telvitor.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every constant of the hand-written R whose resource the app defines has, in the compiled
 * resources, the number R.java gives it: catches a public.xml line that drifted from R.java.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RClassMatchesResourcesTest {

    @Test
    public void everyDefinedResourceHasItsRJavaNumber() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        // getDeclaredClasses yields the nested type classes such as layout or id, and each one's
        // simple name is also the resource type passed to getIdentifier.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field f : type.getDeclaredFields()) {
                // Non-int fields, such as int[] styleable arrays, have no single id to compare, so
                // they are skipped.
                if (f.getType() != int.class) {
                    continue;
                }
                int compiled = res.getIdentifier(f.getName(), typeName, "com.telvitor.cn");
                if (compiled == 0) {
                    // getIdentifier returns 0 when no resource has that name. The second lookup
                    // turns underscores into dots, so a field named A_B is also tried as the
                    // resource A.B.
                    compiled = res.getIdentifier(f.getName().replace('_', '.'), typeName, "com.telvitor.cn");
                }
                if (compiled == 0) {
                    // Constants with no matching resource are skipped and not counted.
                    continue;
                }
                checked++;
                if (compiled != f.getInt(null)) {
                    wrong.add(typeName + "/" + f.getName() + " = 0x" + Integer.toHexString(f.getInt(null))
                            + " but compiled as 0x" + Integer.toHexString(compiled));
                }
            }
        }
        // Stops the test passing vacuously: if every lookup returned 0, checked would stay at 0
        // and this would fail.
        assertTrue(checked > 10);
        assertEquals("mismatches: " + wrong, 0, wrong.size());
    }
}
