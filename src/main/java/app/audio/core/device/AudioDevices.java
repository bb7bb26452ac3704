/*
 * Asks the system AudioManager for the output devices and reports whether any of them is a
 * built-in earpiece. The answer is read fresh on every call and nothing is cached.
 */
package app.audio.core.device;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class AudioDevices {
    /** Whether a built-in earpiece is among the device's audio outputs. */
    public static boolean hasEarpiece(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // GET_DEVICES_OUTPUTS limits the list to output devices. The loop returns true at the
        // first earpiece, and false when no device matches or the list is empty.
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                return true;
            }
        }
        return false;
    }
}
