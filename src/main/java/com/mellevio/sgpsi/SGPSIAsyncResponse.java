package com.mellevio.sgpsi;

/** 
 *  This interface is implemented in the corresponding fragment class.
 *  processPSIReading() method is called in the SGPSIAsyncTask class when
 *  process in doInBackground() of SGPSIAsyncTask is done.
 * */
public interface SGPSIAsyncResponse {
	/**
	 * Called on the UI thread from onPostExecute; the argument is never null because
	 * doInBackground always returns an object.
	 */
	void processPSIReading(SGPSIPSIObject sgPSIPSIObjectResult);
}
