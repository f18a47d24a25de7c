package com.gmail.br45entei.enteispluginlib;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

/** Copies bundled resources to files and writes crash reports. */
public class FileMgmt {
	
	/** Copies a bundled resource to the given file, replacing what the file held.
	 * 
	 * @param in The resource, as returned by getResource
	 * @param file The file to write */
	public static void copy(InputStream in, File file) throws IOException {
		try {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} finally {
			in.close();
		}
	}
	
	/** Copies a bundled resource to the given file; a failure is written to the crash reports of
	 * the given data folder.
	 * 
	 * @param in The resource, as returned by getResource
	 * @param file The file to write
	 * @param dataFolderName The path of the plugin's data folder */
	public static void copy(InputStream in, File file, String dataFolderName) {
		try {
			copy(in, file);
		} catch(IOException e) {
			LogCrash(e, "copy()", "Unable to copy a resource to \"" + file + "\"!", false, dataFolderName);
		}
	}
	
	/** Appends a dated report of the exception to dataFolderName/crash-reports.txt.
	 * 
	 * @param e The exception to report
	 * @param method The method in which it was caught
	 * @param description What was being done
	 * @param printToConsole Whether the report is also printed to the console
	 * @param dataFolderName The path of the plugin's data folder */
	public static void LogCrash(Exception e, String method, String description, boolean printToConsole, String dataFolderName) {
		File file = new File(dataFolderName, "crash-reports.txt");
		file.getParentFile().mkdirs();
		try(PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
			out.println("[" + new Date() + "] " + method + ": " + description);
			e.printStackTrace(out);
		} catch(IOException e1) {
			e1.printStackTrace();
		}
		if(printToConsole) {
			EPLib.sendConsoleMessage("&c" + method + ": " + description + " " + e);
		}
	}
}
