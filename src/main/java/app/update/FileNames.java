/*
 * Derives a local file name from a URL: the text after its last slash, or UrlNames.toName of the
 * whole URL when there is no slash or the URL ends with one.
 */
package app.update;

import android.text.TextUtils;

public class FileNames {
	 public  static String getFileName(String remoteFileName) {
		 int startIndex=remoteFileName.lastIndexOf("/");
		 System.out.println("index:"+startIndex);

		 if (startIndex != -1) { // take the part after the last slash
			 String filename=remoteFileName.substring(startIndex+1);
      return TextUtils.isEmpty(filename) ? UrlNames.toName(remoteFileName) : filename;
		 } else {
			  return UrlNames.toName(remoteFileName);
	  	}
 }
  

}
