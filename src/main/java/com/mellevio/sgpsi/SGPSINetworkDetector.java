package com.mellevio.sgpsi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 
 *  This class is used to detect whether the user is currently connected to internet or not.
 *  The NetworkInfo class describes the status of a network interface.
 * */
public class SGPSINetworkDetector {
	
	/** 
	 *  Instance of Context class.
	 * */
	private Context context;
	
	/** 
	 *  This constructor stores the context used to look up the connectivity service.
	 * */
	public SGPSINetworkDetector(Context context) {
		this.context = context;
	}
	
	/** isConnectingTo3GorWireless() method is used to check whether any network interface is connected.
	 * */
	public boolean isConnectingTo3GorWireless() {
		//Instance of ConnectivityManager used to query the network state.
		ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService can return null, in which case the device is reported as offline.
		if (connectionManager != null) {
			/** Request all network for network interfaces.
			 *  A ConnectivityManager can be used to request network state.
			 * */
			NetworkInfo[] networkInfoArray = connectionManager.getAllNetworkInfo();
			if (networkInfoArray != null) {
				// Returns true on the first interface in CONNECTED state, whatever its type;
				// connecting or suspended states count as offline.
				for (int i = 0; i < networkInfoArray.length; i++) {
					/** Use State to return the current state of the network.
					 *  State.CONNECTED means the network interface is connected.
					 * */
					if (networkInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}	
			}
		} return false;
	}
}
