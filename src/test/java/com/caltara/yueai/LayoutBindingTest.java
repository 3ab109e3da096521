/*
 * Checks that every layout under src/main/res/layout that carries a data binding tag inflates
 * through DataBindingUtil to its own generated binding class with every public final field set.
 * Each layout is first inflated plainly to read its root tag, and only tags starting with
 * "layout/" are checked. The test also requires that at least 93 layouts were checked.
 */
package com.caltara.yueai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyTaggedLayoutInflatesToItsOwnBindingWithEveryFieldSet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        int bound = 0;
        // Names are read from disk relative to the working directory; a file with no matching
        // R.layout field makes getField throw and fails the test.
        for (String file : new File("src/main/res/layout").list()) {
            Field f = R.layout.class.getField(file.replace(".xml", ""));
            int id = f.getInt(null);
            View plain = inflater.inflate(id, null, false);
            Object tag = plain.getTag();
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
                continue;
            }
            // For example, activity_main must carry the tag "layout/activity_main_0".
            assertEquals(f.getName(), "layout/" + f.getName() + "_0", tag);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(f.getName(), binding);
            // For example, "activity_main" must give the class name "ActivityMainBindingImpl".
            assertEquals(f.getName(), camel(f.getName()) + "BindingImpl", binding.getClass().getSimpleName());
            // The view fields are declared on the Impl's superclass, so its public final instance
            // fields are read; a null field means no view with that id was found in the inflated
            // layout.
            for (Field bf : binding.getClass().getSuperclass().getDeclaredFields()) {
                int m = bf.getModifiers();
                if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m)) {
                    assertNotNull(f.getName() + "." + bf.getName(), bf.get(binding));
                }
            }
            bound++;
        }
        // The lower bound makes a run that skipped every layout fail instead of passing empty.
        assertTrue("bound " + bound, bound >= 93);
    }

    /**
     * Upper-cases the first letter of each underscore-separated part and joins the parts; an empty
     * part, as from "a__b", makes charAt(0) throw.
     */
    private static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        for (String part : name.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
