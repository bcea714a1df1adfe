package com.mellevio.sgpsi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 *  SGPSIMainFragment class is used for declaring and assigning XML UI of the mobile apps. 
 * 	Google Mobile Ads SDK will be used to integrate Google AdMobs into the mobile apps.
 *  AdRequest is to request ads by using loadAd().
 *  The AdView class implements an Android view that loads and displays banner ads.
 * */
public class SGPSIMainFragment extends Fragment implements SGPSIAsyncResponse{
	/** AdRequest is to request ads by using loadAd().
	 * */
	private AdRequest adRequest;
	/** AdView is designed to load and display banner ads in application's UI.
	 * */
	private AdView adView;
	/** SGPSIAsyncTask instance used to download the PSI reading.
	 * */
	private SGPSIAsyncTask sgPSIAsyncTask;
	/** SGPSINetworkDetector instance.
	 * */
	private SGPSINetworkDetector sgPSINetworkDetector;
	/** Instance tv_24HourValue is control the view of the user interface of constant PSI_HTML_24HRS_LABEL.
	 * */
	private TextView tv_24HourValue;
	/** Instance tv_1Hourpm25Value is control the view of the user interface of constant PM25_HTML_1HRS_LABEL.
	 * */
	private TextView tv_1Hourpm25Value;
	/** Instance tv_1Hourpm25BandInfo is control the view of the user interface of constant PM25_HTML_BAND_INFO_LABEL.
	 * */
	private TextView tv_1Hourpm25BandInfo;
	/** Instance tv_northPSI is control the view of the user interface of constant PSI_HTML_NORTH_LABEL.
	 * */
	private TextView tv_northPSI;
	/** Instance tv_westPSI is control the view of the user interface of constant PSI_HTML_WEST_LABEL.
	 * */
	private TextView tv_westPSI;
	/** Instance tv_centralPSI is control the view of the user interface of constant PSI_HTML_CENTRAL_LABEL.
	 * */
	private TextView tv_centralPSI;
	/** Instance tv_eastPSI is control the view of the user interface of constant PSI_HTML_EAST_LABEL.
	 * */
	private TextView tv_eastPSI;
	/** Instance tv_southPSI is control the view of the user interface of constant PSI_HTML_SOUTH_LABEL.
	 * */
	private TextView tv_southPSI;
	/** Instance tv_lastUpdateValue is control the view of the user interface of constant PSI_HTML_LASTUPDATED_LABEL.
	 * */
	private TextView tv_lastUpdateValue;
	/** Instance tv_sourceValue is control the view of the user interface of constant PSI_HTML_SOURCE_NEA.
	 * */
	private TextView tv_sourceValue;
	
	/** Override existing method in class Fragment.
	 * This method inflate the layout sgpsimainfragment.xml to display the layout to the fragment.
	 * @param inflater (LayoutInflater) instantiates a layout XML file into its corresponding View objects.
	 * @param container (ViewGroup) is used to contain all its child views.
	 * @param savedInstanceState (Bundle) allows us to save class data when its activity is destroyed.
	 * @return (View) is a view that is rendered based on the layout.
	 * */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.sgpsimainfragment, container, false);
		
		/** Banner ads will be set in the instances.
		 * */
		adView = rootView.findViewById(R.id.adView);
				
		/** The findViewById method is used to find the textview and the string shall be returned by call.
		 * */
		tv_24HourValue = rootView.findViewById(R.id.tv_24_hour_value);
		tv_1Hourpm25Value = rootView.findViewById(R.id.tv_1_hour_pm25_value);
		tv_1Hourpm25BandInfo = rootView.findViewById(R.id.tv_1_hour_pm25_band_info);
		tv_northPSI = rootView.findViewById(R.id.tv_northpsi);
		tv_westPSI = rootView.findViewById(R.id.tv_westpsi);
		tv_centralPSI = rootView.findViewById(R.id.tv_centralpsi);
		tv_eastPSI = rootView.findViewById(R.id.tv_eastpsi);
		tv_southPSI = rootView.findViewById(R.id.tv_southpsi);
		tv_sourceValue = rootView.findViewById(R.id.tv_source_value);
		tv_lastUpdateValue = rootView.findViewById(R.id.tv_lastupdate_value);
		
		/** Call downloadPSIReading() method to download and read the data from the html web page.
		 * */
		downloadPSIReading(rootView.getContext(), this);
		
		return rootView;
		
	}
	
	/** downloadPSIReading downloads the PSI data from the SGPSIAsyncTask class by using the JSoup library.
	 * @param context (Context) is the context of the UI.
	 * @param sgPSIMainFragment (SGPSIMainFragment) is the instance of the SGPSIMainFragment class.
	 * */
	public void downloadPSIReading(Context context, SGPSIMainFragment sgPSIMainFragment){
	  	 sgPSINetworkDetector = new SGPSINetworkDetector(context);
	  	 // With no connected interface, no ad is loaded and no task starts, so the text views keep
	  	 // their layout defaults and no error toast appears.
	  	 if(sgPSINetworkDetector.isConnectingTo3GorWireless()){
	  		 /** AdRequest task is used to request ads by calling loadAd().
	  		  * */
		  	 adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build(); 
		  	 
		  	 /** Loads an ad into the AdView.
		  	  * */
		  	 adView.loadAd(adRequest); 
	  		 
			 sgPSIAsyncTask = new SGPSIAsyncTask(context);
			 sgPSIAsyncTask.execute(SGPSIConstant.PSI_HTML_URL_LINK);
			 // Set after execute() but before the task can deliver its result, since onPostExecute
			 // is posted to this same UI thread.
			 sgPSIAsyncTask.sgPSIAsyncResponseDelegate = sgPSIMainFragment;
			 
	  	 } 
	}
	
	/** Override existing method in class Fragment.
	 * A download still running when the view is destroyed is cancelled, and onCreateView starts a new one.
	 * */
	@Override
	public void onDestroyView() {
		if(sgPSIAsyncTask != null) {
			sgPSIAsyncTask.cancelDownload();
		}
		super.onDestroyView();
	}
	
	/** Implements the method of interface SGPSIAsyncResponse.
	 * This method will process the PSI reading of sgPSIPSIObject.
	 * @param sgPSIPSIObject (SGPSIPSIObject) is instance of the SGPSIPSIObject class.
	 * */
	@Override
	public void processPSIReading(SGPSIPSIObject sgPSIPSIObject) {
		tv_24HourValue.setText(sgPSIPSIObject.getPsi24HrsReading());
		tv_1Hourpm25Value.setText(sgPSIPSIObject.getPm251HrReading());
		tv_1Hourpm25BandInfo.setText(sgPSIPSIObject.getPm25BandInfoReading());
		tv_northPSI.setText(sgPSIPSIObject.getPsiReadingNorth());
		tv_westPSI.setText(sgPSIPSIObject.getPsiReadingWest());
		tv_centralPSI.setText(sgPSIPSIObject.getPsiReadingCentral());
		tv_eastPSI.setText(sgPSIPSIObject.getPsiReadingEast());
		tv_southPSI.setText(sgPSIPSIObject.getPsiReadingSouth());
		// Trailing spaces pad the timestamp on screen.
		tv_lastUpdateValue.setText(sgPSIPSIObject.getLastUpdated()+"  ");
		
		// Only the 24-hour reading decides success; other fields may still be N.A. while the
		// source shows NEA.
		if(!SGPSIConstant.PSI_HTML_NOT_APPLICABLE.equalsIgnoreCase(sgPSIPSIObject.getPsi24HrsReading())) {
			tv_sourceValue.setText(SGPSIConstant.PSI_HTML_SOURCE_NEA);
		} else {
			tv_sourceValue.setText(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			// The download is cancelled when the view is destroyed, so no result arrives here once
			// getActivity() is null.
			Toast.makeText(getActivity().getApplicationContext(), "Error getting data, please try again later.", Toast.LENGTH_SHORT).show();	
		}
		// Runs after the text is set so colors match the values just shown.
		displayPSIReading(sgPSIPSIObject);
	}
	
	/** displayPSIReading displays the PSI reading from the SGPSIPSIObject value.
	 * @param sgPSIPSIObject (SGPSIPSIObject) is instance of the SGPSIPSIObject class.
	 * */
	public void displayPSIReading(SGPSIPSIObject sgPSIPSIObject) {

		int TextViewLabelColor = Color.BLUE;
		// The N.A. check mirrors processPSIReading, so on failure the general labels turn black
		// while region values stay colored by their own parse result.
		if(SGPSIConstant.PSI_HTML_NOT_APPLICABLE.equalsIgnoreCase(sgPSIPSIObject.getPsi24HrsReading())){
			TextViewLabelColor = Color.BLACK;
		}
		
		tv_24HourValue.setTextColor(TextViewLabelColor);
		tv_1Hourpm25Value.setTextColor(TextViewLabelColor);
		tv_1Hourpm25BandInfo.setTextColor(TextViewLabelColor);
		tv_northPSI.setTextColor(getTextColorForAirQualityDescriptor(sgPSIPSIObject.getPsiReadingNorth()));
		tv_westPSI.setTextColor(getTextColorForAirQualityDescriptor(sgPSIPSIObject.getPsiReadingWest()));
		tv_centralPSI.setTextColor(getTextColorForAirQualityDescriptor(sgPSIPSIObject.getPsiReadingCentral()));
		tv_eastPSI.setTextColor(getTextColorForAirQualityDescriptor(sgPSIPSIObject.getPsiReadingEast()));
		tv_southPSI.setTextColor(getTextColorForAirQualityDescriptor(sgPSIPSIObject.getPsiReadingSouth()));
		tv_lastUpdateValue.setTextColor(TextViewLabelColor);
		tv_sourceValue.setTextColor(TextViewLabelColor);
	}
	 
	 /** getTextColorForAirQualityDescriptor gives the color for the numerical PSI reading 
	  * according to the PSI band it falls in.
	  * @param sgPSIReading (String) is PSI reading string value.
	  * @return Color (Integer) is the color for the PSI reading.
	  * */
	 public Integer getTextColorForAirQualityDescriptor(String sgPSIReading){
		 // parseInt does not trim, so a value with spaces such as " 45" throws and gets the
		 // default blue.
		 try {
			 // Bands: 0–50 green, 51–100 blue, 101–200 yellow, 201–300 orange, above 300 red; e.g.
			 // "120" gives yellow. Negative numbers fall to the final blue branch.
			 if((Integer.parseInt(sgPSIReading) >= 0) && (Integer.parseInt(sgPSIReading) <= 50)) {
				 return Color.GREEN;
			 } else if((Integer.parseInt(sgPSIReading) >= 51) && (Integer.parseInt(sgPSIReading) <= 100)) {
				 return Color.BLUE;
			 } else if((Integer.parseInt(sgPSIReading) >= 101) && (Integer.parseInt(sgPSIReading) <= 200)) {
				 return Color.YELLOW;
			 } else if((Integer.parseInt(sgPSIReading) >= 201) && (Integer.parseInt(sgPSIReading) <= 300)) {
				 return Color.parseColor("#FFA500");
			 } else if(Integer.parseInt(sgPSIReading) > 300) {
				 return Color.RED;
			 } else {
				 // Reached only by negative readings, since every non-negative integer matches one
				 // band above.
				 return Color.BLUE;
			 }
		 } catch (NumberFormatException e) {
			 // Non-numeric readings such as "N.A." fall back to the default color.
			 return Color.BLUE;
		 }
	 }
}
