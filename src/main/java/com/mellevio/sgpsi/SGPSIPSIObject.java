package com.mellevio.sgpsi;

/** 
 *  This class is used for create the SGPSIPSIObject with all the PSI readings required for 
 *  this app and get its set and get (data access) methods.
 * */
public class SGPSIPSIObject {
	// Private String variables to store all the PSI data read from the HTML page of http://www.haze.gov.sg.
	private String psi24HrsReading;
	/**
	 * All fields stay null until a setter, the full constructor, or setSGPSIObjectToNotApplicable
	 * fills them.
	 */
	private String lastUpdated;
	private String pm251HrReading;
	private String pm25BandInfoReading;
	private String psiReadingNorth;
	private String psiReadingWest;
	private String psiReadingCentral;
	private String psiReadingEast;
	private String psiReadingSouth;
	
	// Empty constructor is used to generate the SGPSIPSIObject used to store all PSI readings.
	public SGPSIPSIObject() {	
	}
	
	// This constructor will set the PSI data when a new instance of SGPSIPSIObject is created.
	public SGPSIPSIObject(String psi24HrsReading, String pm251HrReading, String pm25BandInfoReading, String lastUpdated, String psiReadingNorth, String psiReadingWest, String psiReadingCentral, String psiReadingEast, String psiReadingSouth){		
		// Argument order differs from field order: lastUpdated is the fourth parameter, after the
		// PM2.5 band info.
		this.psi24HrsReading = psi24HrsReading;
		this.pm251HrReading = pm251HrReading;
		this.pm25BandInfoReading = pm25BandInfoReading;
		this.lastUpdated = lastUpdated;
		this.psiReadingNorth = psiReadingNorth;
		this.psiReadingWest = psiReadingWest;
		this.psiReadingCentral = psiReadingCentral;
		this.psiReadingEast = psiReadingEast;
		this.psiReadingSouth = psiReadingSouth;
	}
	
	// set and get (data access) methods for PSI data
	public String getPsi24HrsReading() {
		return psi24HrsReading;
	}
	public void setPsi24HrsReading(String psi24HrsReading) {
		this.psi24HrsReading = psi24HrsReading;
	}
	public String getPm251HrReading() {
		return pm251HrReading;
	}
	public void setPm251HrReading(String pm251HrReading) {
		this.pm251HrReading = pm251HrReading;
	}
	public String getPm25BandInfoReading() {
		return pm25BandInfoReading;
	}
	public void setPm25BandInfoReading(String pm25BandInfoReading) {
		this.pm25BandInfoReading = pm25BandInfoReading;
	}
	public String getLastUpdated() {
		return lastUpdated;
	}
	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
	public String getPsiReadingNorth() {
		return psiReadingNorth;
	}
	public void setPsiReadingNorth(String psiReadingNorth) {
		this.psiReadingNorth = psiReadingNorth;
	}
	public String getPsiReadingWest() {
		return psiReadingWest;
	}
	public void setPsiReadingWest(String psiReadingWest) {
		this.psiReadingWest = psiReadingWest;
	}
	public String getPsiReadingCentral() {
		return psiReadingCentral;
	}
	public void setPsiReadingCentral(String psiReadingCentral) {
		this.psiReadingCentral = psiReadingCentral;
	}
	public String getPsiReadingEast() {
		return psiReadingEast;
	}
	public void setPsiReadingEast(String psiReadingEast) {
		this.psiReadingEast = psiReadingEast;
	}
	public String getPsiReadingSouth() {
		return psiReadingSouth;
	}
	public void setPsiReadingSouth(String psiReadingSouth) {
		this.psiReadingSouth = psiReadingSouth;
	}

	// The setSGPSIObjectToNotApplicable set the PSI object values to NA = NOT_APPLICABLE.
	public void setSGPSIObjectToNotApplicable() {
		// Overwrites every field, including any already parsed, so a partial result never mixes
		// with N.A. values. The fragment compares psi24HrsReading against this constant to detect
		// failure, so that field must stay set here.
		this.psi24HrsReading = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.lastUpdated = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.pm251HrReading = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.pm25BandInfoReading = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.psiReadingNorth = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.psiReadingWest = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.psiReadingCentral = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.psiReadingEast = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
		this.psiReadingSouth = SGPSIConstant.PSI_HTML_NOT_APPLICABLE;
	}
}
