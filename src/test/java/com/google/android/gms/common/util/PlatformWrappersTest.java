/*
 * A Robolectric test that checks what comes back from the overloads of
 * zzb$$ExternalSyntheticApiModelOutline0.m. The checks cover the parent of the returned class
 * loader, the focus gain of the built audio request, the encrypt and skip block counts of the
 * crypto pattern, and the preferred features of the built object.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.media.AudioManager;
import android.media.MediaCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlatformWrappersTest {

    @Test
    public void eachWrapperReturnsThePlatformObject() {
        ClassLoader parent = getClass().getClassLoader();
        assertSame(parent, zzb$$ExternalSyntheticApiModelOutline0.m("", parent).getParent());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, zzb$$ExternalSyntheticApiModelOutline0.m(AudioManager.AUDIOFOCUS_GAIN).build().getFocusGain());
        // The pattern must keep the two counts in the order given: 1 encrypted block, then 9
        // skipped.
        MediaCodec.CryptoInfo.Pattern pattern = zzb$$ExternalSyntheticApiModelOutline0.m(1, 9);
        assertEquals(1, pattern.getEncryptBlocks());
        assertEquals(9, pattern.getSkipBlocks());
        assertEquals(Collections.singletonList("media"),
                zzb$$ExternalSyntheticApiModelOutline0.m(Collections.singletonList("media"), true).build().getPreferredFeatures());
    }
}
