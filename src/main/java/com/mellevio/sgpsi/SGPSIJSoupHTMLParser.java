package com.mellevio.sgpsi;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** 
 *  This class is used for get the PSI data from the PSI HTML document using JSOUP.
 *  JSoup is a Java library for working with real-world HTML. It provides a very convenient API for extracting and manipulating data.
 *  The parsePSIReading() method gets all the PSI data from HTML document.
 *  PSI reading HTML document = http://www.haze.gov.sg/.
 * */
public class SGPSIJSoupHTMLParser {

	/** 
	 *  Instance of urlString in the HTML read operation is saved in urlString variable.
	 * */
	private String urlString;
	
	/** 
	 *  This constructor is used to create the parser with the source url link of PSI Reading.
	 * */
	public SGPSIJSoupHTMLParser(String urlString) {
		this.urlString = urlString;
	}
	
	/** 
	 *  parsePSIReading() method is used to change span[id] HTML document element into the string value.
	 * */
	public SGPSIPSIObject parsePSIReading() throws IOException {
		// Returned with all fields null if the document is ever null, since no fallback is applied
		// outside the if block.
		SGPSIPSIObject sgPSIPSIObject = new SGPSIPSIObject();
		
		//Jsoup.connect(urlString).get() create a connection and fetch the latest html document from the site. 
		Document htmlPSIReadingDocument = Jsoup.connect(urlString).get();
		
		// Any span that is missing gives empty text from select(), so each field falls back to
		// "N.A." instead of failing.
		if(htmlPSIReadingDocument != null) {
			// Jsoup is a Java library to parse HTML document. By using the select() method to select the relevant html tag and fetch its content value into a string.
			// The SGPSIConstant labels are the html tags' labels that we are interested in.
			String psi24HrsReadingString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PSI_HTML_24HRS_LABEL+"]").text();
			// The timestamp is stored whole; a split on ':' would cut a time such as "5pm" text
			// containing colons.
			String lastUpdatedString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PSI_HTML_LASTUPDATED_LABEL+"]").text();
			String pm251HrReadingString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PM25_HTML_1HRS_LABEL+"]").text();
			String pm25BandInfoReadingString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PM25_HTML_BAND_INFO_LABEL+"]").text();
			String psiReadingNorthString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PSI_HTML_NORTH_LABEL+"]").text();
			String psiReadingWestString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PSI_HTML_WEST_LABEL+"]").text();
			String psiReadingCentralString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PSI_HTML_CENTRAL_LABEL+"]").text();
			String psiReadingEastString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PSI_HTML_EAST_LABEL+"]").text();
			String psiReadingSouthString = htmlPSIReadingDocument.select("span[id="+SGPSIConstant.PSI_HTML_SOUTH_LABEL+"]").text();
			
			// The value selected from span[id] tag is string, 1st element is the prefix and 2nd element is the actual number.
			// [1] Get the 2nd element of the string value
			if(psi24HrsReadingString != null && psi24HrsReadingString.split(":").length > 1) {
				// The span text is expected as "prefix:number", so "24-hr PSI: 45" gives " 45"
				// with its leading space kept. Text with no colon, or nothing after it, shows "N.A.".
				sgPSIPSIObject.setPsi24HrsReading(psi24HrsReadingString.split(":")[1]);
			} else {
				sgPSIPSIObject.setPsi24HrsReading(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
			
			if(lastUpdatedString != null && !lastUpdatedString.isEmpty()) {
				sgPSIPSIObject.setLastUpdated(lastUpdatedString);
			} else {
				sgPSIPSIObject.setLastUpdated(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}

			// [1] Get the 2nd element of the string value
			if(pm251HrReadingString != null && pm251HrReadingString.split(":").length > 1) {
				// Same "prefix:number" rule as the 24-hour reading, with the same "N.A." for
				// text that has no colon, or nothing after it.
				sgPSIPSIObject.setPm251HrReading(pm251HrReadingString.split(":")[1]);
			} else {
				sgPSIPSIObject.setPm251HrReading(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
			
			if(pm25BandInfoReadingString != null && !pm25BandInfoReadingString.isEmpty()) {
				sgPSIPSIObject.setPm25BandInfoReading(pm25BandInfoReadingString);
			} else {
				sgPSIPSIObject.setPm25BandInfoReading(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
			
			// Region values are stored as-is without splitting, so the fragment can parse them
			// straight into integers for coloring.
			if(psiReadingNorthString != null && !psiReadingNorthString.isEmpty()) {
				sgPSIPSIObject.setPsiReadingNorth(psiReadingNorthString);
			} else {
				sgPSIPSIObject.setPsiReadingNorth(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
			
			if(psiReadingWestString != null && !psiReadingWestString.isEmpty()) {
				sgPSIPSIObject.setPsiReadingWest(psiReadingWestString);
			} else {
				sgPSIPSIObject.setPsiReadingWest(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
			
			if(psiReadingCentralString != null && !psiReadingCentralString.isEmpty()) {
				sgPSIPSIObject.setPsiReadingCentral(psiReadingCentralString);
			} else {
				sgPSIPSIObject.setPsiReadingCentral(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
			
			if(psiReadingEastString != null && !psiReadingEastString.isEmpty()) {
				sgPSIPSIObject.setPsiReadingEast(psiReadingEastString);
			} else {
				sgPSIPSIObject.setPsiReadingEast(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
			
			if(psiReadingSouthString != null && !psiReadingSouthString.isEmpty()) {
				sgPSIPSIObject.setPsiReadingSouth(psiReadingSouthString);
			} else {
				sgPSIPSIObject.setPsiReadingSouth(SGPSIConstant.PSI_HTML_NOT_APPLICABLE);
			}
		}
		
		return sgPSIPSIObject;
	}
}
