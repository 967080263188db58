/*
 * Static overloads named m each build one platform object by calling its constructor directly with
 * the caller's arguments, returning it unchanged. The three no-argument methods have empty bodies.
 */
package com.google.android.gms.common.util;

import android.media.AudioFocusRequest;
import android.media.MediaCodec;
import android.media.RouteDiscoveryPreference;

import dalvik.system.DelegateLastClassLoader;

import java.util.List;

public final class zzb$$ExternalSyntheticApiModelOutline0 {
    /**
     * The returned loader searches dexPath before falling back to parent.
     */
    public static DelegateLastClassLoader m(String dexPath, ClassLoader parent)
    {
        return new DelegateLastClassLoader(dexPath, parent);
    }
    public static AudioFocusRequest.Builder m(int focusGain)
    {
        return new AudioFocusRequest.Builder(focusGain);
    }
    /**
     * The counts of encrypted and skipped blocks are passed through in that order.
     */
    public static MediaCodec.CryptoInfo.Pattern m(int blocksToEncrypt, int blocksToSkip)
    {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
    public static RouteDiscoveryPreference.Builder m(List preferredFeatures, boolean activeScan)
    {
        return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
    }
    public static void m()
    {
    }
    public static void m$1()
    {
    }
    public static void m$2()
    {
    }
}
