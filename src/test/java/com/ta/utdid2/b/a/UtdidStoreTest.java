/*
 * Robolectric tests build c on the application context with DIR and NAME, then write and commit
 * values. They compare what its getString returns with a SharedPreferences handle on NAME that the
 * tests read and clear themselves. ShadowEnvironment switches the external storage state.
 */
package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

// the preference store c, mirrored from SharedPreferences to a store on external storage.
@RunWith(RobolectricTestRunner.class)
public class UtdidStoreTest {
    private static final String DIR = ".utdid_test";
    private static final String NAME = "utdid_prefs";
    private Context context;
    /**
     * Opened on NAME, the name also passed to c, so the tests can read or wipe that file directly.
     */
    private SharedPreferences local;

    @Before
    public void setUp() {
        // Every test starts with external storage mounted; the primaryOnly test overrides this
        // before building its store.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        context = RuntimeEnvironment.getApplication();
        local = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes and removes "tmp" in one batch before the commit, so a read of it expects "", and the
     * test fails at once if commit returns false.
     */
    private c putAndCommit() {
        c store = new c(context, DIR, NAME, false, false);
        store.putString("utdid", "abc123");
        store.putString("tmp", "x");
        store.remove("tmp");
        assertTrue(store.commit());
        return store;
    }

    @Test
    public void roundTripIsMirroredToExternalStore() {
        c store = putAndCommit();
        assertEquals("abc123", store.getString("utdid"));
        assertEquals("", store.getString("tmp"));

        // with the local copy gone the value still comes from the external store
        local.edit().clear().commit();
        assertEquals("abc123", store.getString("utdid"));
    }

    @Test
    public void primaryOnly_anEmptyExternalStoreMountedAfterStartTakesTheCommittedValues() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        c store = new c(context, DIR, NAME, false, true);
        store.putString("utdid", "abc123");
        // Storage becomes mounted only between construction and commit.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(store.commit());
        assertEquals("abc123", local.getString("utdid", null));
        assertEquals("abc123", store.getString("utdid"));
    }

    @Test
    public void newerExternalStoreIsCopiedToLocalOnConstruction() {
        putAndCommit();
        // the next start mirrors the local store, timestamp included
        new c(context, DIR, NAME, false, false);
        local.edit().clear().commit();

        // A fresh instance built after the wipe must put the value and a positive "t" back into
        // the local file.
        new c(context, DIR, NAME, false, false);
        assertEquals("abc123", local.getString("utdid", null));
        assertTrue(local.getLong("t", 0) > 0);
    }
}
