package com.gmail.br45entei.enteispluginlib;

/** Thrown when one or more YAML files could not be loaded or saved. */
public class InvalidYamlException extends Exception {
	private static final long serialVersionUID = 1L;
	
	/** @param message The causes of the failure */
	public InvalidYamlException(String message) {
		super(message);
	}
}
