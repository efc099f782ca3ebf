/*
 * Maps each telephony display-info change to a network type for the monitor: an override type of
 * 3, 4 or 5 reports 10, and any other reports 5.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
   public final NetworkTypeMonitor listener;

   public DisplayInfoCallback(NetworkTypeMonitor listener) {
      this.listener = listener;
   }

   public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
      int overrideType = info.getOverrideNetworkType();
      // Override types 3 to 5 are the 5G variants.
      int isNewRadio = overrideType != 3 && overrideType != 4 && overrideType != 5 ? 0 : 1;
      byte networkType;
      if (isNewRadio != 0) {
         networkType = 10;
      } else {
         networkType = 5;
      }

      this.listener.updateNetworkType(networkType);
   }
}
