package com.mellevio.sgpsi;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

/** 
 *  This class is used for performing background operations.
 *  It works well for short operations that is done in background.
 *  The AsyncTask is a generic class takes 3 parameters which are String, Void, SGPSIPSIObject. 
 *  The String specifies the type of parameters which are passed to the task upon execution.
 *  Void specifies the type of progress units published during the background computation.
 *  SGPSIPSIObject specifies the type of result of the background computation.
 * */
public class SGPSIAsyncTask extends AsyncTask<String, Void, SGPSIPSIObject> {
	/** 
	 *  A ProgressDialog interacts with the user by a dialog that shows a progress circle and a text label 
	 *  indicating the action that the user must wait on.
	 * */
	private ProgressDialog progressDialog;
	/** 
	 *  The Context class is an abstract class to get and generate information about its environment. 
	 *  It allows access to application-specific resources and classes, as well as up-calls for application-level operations.
	 * */
	private Context context;
	/** 
	 *  SGPSIJSoupHTMLParser instance.
	 * */
	private SGPSIJSoupHTMLParser sgPSIJSoupHTMLParser;
	/** 
	 *  SGPSIPSIObject instance.
	 * */
	private SGPSIPSIObject sgPSIPSIObject;
	/** 
	 *  SGPSIAsyncResponse instance.
	 * */
	public SGPSIAsyncResponse sgPSIAsyncResponseDelegate = null;
	
	/** 
	 *  Constructor with one input parameter for SGPSIAsyncTask class. This method stores the context used by the ProgressDialog.
	 * */
    public SGPSIAsyncTask(Context context) {
    	this.context = context;
    }
    
    /** 
	 * This method creates and shows the ProgressDialog.
	 * */
	@Override
    protected void onPreExecute() {
    	progressDialog = new ProgressDialog(context);
    	progressDialog.setMessage("Loading PSI Reading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
     
	/** 
	 * In this method parsing HTML involves using or working with HTML-formatted strings, or files.
	 * @param urlStr is the HTML document URL.
	 * @return SGPSIPSIObject instance.
	 * */
    @Override
	protected SGPSIPSIObject doInBackground(String... urlStr) {
    	// Only the first URL is used; any further arguments are ignored, and calling execute()
    	// with none throws here.
    	sgPSIJSoupHTMLParser = new SGPSIJSoupHTMLParser(urlStr[0]);
    	// Created before the try so the catch block has an object to mark as N.A. when parsing
    	// throws before returning.
    	sgPSIPSIObject = new SGPSIPSIObject();
    	try {
    		sgPSIPSIObject = sgPSIJSoupHTMLParser.parsePSIReading();
		} catch (IOException e) {
			e.printStackTrace();
			// Every field becomes "N.A.", which the fragment reads as the failure signal to show
			// its error toast.
			sgPSIPSIObject.setSGPSIObjectToNotApplicable();
		}
    	
		return sgPSIPSIObject;	
	}
    
    /** 
	 *  Cancels the download and dismisses the ProgressDialog while the screen's window still exists.
	 * */
    public void cancelDownload() {
    	cancel(true);
    	if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    
    /** 
	 *  In this method contains what is done on UI thread after doInBackground’s method finished processing.
	 *  @param sgPSIPSIObjectResult instance.
	 * */
    @Override
    protected void onPostExecute(SGPSIPSIObject sgPSIPSIObjectResult) {
    	// The dialog is created in onPreExecute, so the null check only guards a task whose
    	// onPreExecute never ran.
    	if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    	// The delegate is assigned after execute() returns; this works because onPostExecute runs
    	// later on the same UI thread, but a null delegate here throws.
    	sgPSIAsyncResponseDelegate.processPSIReading(sgPSIPSIObjectResult);	
    }
    
}
