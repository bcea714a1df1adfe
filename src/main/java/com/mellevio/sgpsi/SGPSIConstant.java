package com.mellevio.sgpsi;

/**
 *  Class SGPSIConstant declares all the web url links and the web HTML tags label for the app's web scraping activity.
 *  The HTML tags label are used to get the html documents object and its respective value.
*/
public class SGPSIConstant {
	/** 
	 *  Constant declaring the PSI reading HTML page from the url link.
	 * */
	public static final String PSI_HTML_URL_LINK = "http://www.haze.gov.sg";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_24HRS_LABEL = "ContentPlaceHolderTicker_C027_LblReading";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_3HRS_LABEL = "ContentPlaceHolderTicker_C027_Lbl3HrReading";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_LASTUPDATED_LABEL = "ContentPlaceHolderTicker_C027_LblDateTime";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PM25_HTML_1HRS_LABEL = "ContentPlaceHolderTicker_C039_Lbl1HrReading";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PM25_HTML_BAND_INFO_LABEL = "ContentPlaceHolderTicker_C039_LblBand";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_NORTH_LABEL = "ContentPlaceHolderTicker_C049_LitValueNorth";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_WEST_LABEL = "ContentPlaceHolderTicker_C049_LitValueWest";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_CENTRAL_LABEL = "ContentPlaceHolderTicker_C049_LitValueCentral";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_EAST_LABEL = "ContentPlaceHolderTicker_C049_LitValueEast";
	/** 
	 *  Constant declaring the PSI reading HTML tag label from the url link.
	 * */
	public static final String PSI_HTML_SOUTH_LABEL = "ContentPlaceHolderTicker_C049_LitValueSouth";
	/** 
	 *  Constant declaring the PSI reading source of data from the url link.
	 * */
	public static final String PSI_HTML_SOURCE_NEA = "NEA";
	/** 
	 *  Constant declaring the PSI reading not applicable value from the url link.
	 * */
	public static final String PSI_HTML_NOT_APPLICABLE = "N.A.";
}
