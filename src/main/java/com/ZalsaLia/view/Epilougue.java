/*
 * Shows a web page in an embedded WebView with JavaScript on and saved passwords and form data
 * off. A WebViewClient keeps every followed link inside this view. It shows a progress dialog
 * while each page loads and closes it when the page finishes or fails. Back closes the screen with
 * a custom exit animation.
 */
package com.ZalsaLia.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ZalsaLia.R;

public class Epilougue extends Activity
{
	private ProgressDialog	 _dialogProgress;
	private WebView 	    _webView;
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.epilougue);
        
        InitResources();
    }
	private void InitResources()
	{
		_webView = (WebView) findViewById(R.id.webview_compontent);       
		WebSettings webSettings = _webView.getSettings(); 
		webSettings.setSavePassword(false); 
		webSettings.setSaveFormData(false);	  
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		webSettings.setLightTouchEnabled(true); 
		webSettings.setCacheMode(WebSettings.LOAD_NORMAL);        
		        
		_webView.setWebViewClient(new MyWebViewClient());
		_webView.loadUrl("http://m.blog.example/sampleblog");
	}
	private class MyWebViewClient extends WebViewClient 
	{
		/**
		 * Loading the url here and returning true keeps navigation inside this WebView instead of
		 * handing the link to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) { 
			view.loadUrl(url); 			
			return true; 
		} 
		
		@Override 
		public void onLoadResource(WebView view, String url)
		{
		}
		@Override 
		public void onPageStarted(WebView view, String url, Bitmap favicon) 
		{
			// If showing the dialog throws, the dismiss call below closes the dialog left over
			// from the previous page start.
			try 
			{				
				CommonProgressDialogRun(getApplicationContext());
			}
			catch (Exception e) 
			{
				CommonProgressDialogDismiss(getApplicationContext());
			} 
		}		
		@Override 
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
		{
			// An error also ends the load, so the dialog is closed here as well as in
			// onPageFinished.
			CommonProgressDialogDismiss(getApplicationContext());
		}		
		@Override 
		public void onPageFinished(WebView view, String url) 
		{
			CommonProgressDialogDismiss(getApplicationContext());
		}
	}     
	private void CommonProgressDialogRun(Context context)
	{
		// Uses the activity itself because a dialog needs a window, not the application context.
		// Cancelable, so back closes it during slow loads. A redirect starts a page again, so the
		// dialog from the page before is dismissed first.
		if(_dialogProgress != null)
			_dialogProgress.dismiss();
		_dialogProgress = ProgressDialog.show(this, "", getString(R.string.plzwait), true); 
		_dialogProgress.setCancelable(true);
	}
	private void CommonProgressDialogDismiss(Context context)
	{
		_dialogProgress.dismiss();
	}
	
	 
    @Override
    public void onBackPressed()
    {
    	finish();
        overridePendingTransition(R.anim.hold, R.anim.hyperspace_out);
    }
}
