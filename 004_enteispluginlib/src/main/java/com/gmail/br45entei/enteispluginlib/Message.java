package com.gmail.br45entei.enteispluginlib;

import java.util.HashMap;
import java.util.Map;

/** Defines a series of pre-defined chat-based messages to use. */
public enum Message {
	
	/** This message is shown in the chatbox. <br>
	 * <b>SHOWS:</b> "You do not have permission to use that command." */
	NO_PERM(EPLib.red + "You do not have permission to use that command."),
	
	/** This message is shown in the chatbox.<br>
	 * <b>SHOWS:</b> "You do not have enough money in your pocket!" */
	INSUFFICIENT_POCKET_AMOUNT(EPLib.yellow + "You do not have enough money in your pocket!"),
	
	/** This message is shown in the chatbox.<br>
	 * <b>SHOWS:</b> "Your bank account has too much money in it for you to be
	 * able to do that!" */
	BANK_TOO_FULL(EPLib.yellow + "Your bank account has too much money in it for you to be able to do that!");
	
	private static final Map<String, Message> ENUMS;
	
	static {
		// Keyed by each constant's starting text, colour prefix included. Texts must stay
		// distinct, or a later constant replaces an earlier one.
		ENUMS = new HashMap<String, Message>();
		for(Message msg : Message.values()) {
			Message.ENUMS.put(msg.getMessage(), msg);
			msg.setMessage("lemme in", msg.getMessage());
		}
	}
	
	/**
	 * Enum constants are single shared instances, so a change here is seen by every user of the
	 * constant.
	 */
	private String message;
	
	Message(String message) {
		this.message = message;
	}
	
	/** Gets this message's actual message.
	 * 
	 * @return A String representation of this message */
	public String getMessage() {
		return this.message;
	}
	
	/** Sets this message.
	 * 
	 * @param key The String key that is needed to enter this method.
	 * <p>
	 *            <i><b>NOTE:</b> any other key throws an
	 *            IllegalArgumentException.
	 *            <p>
	 *            <b>This key is "lemme in"</b>.</i>
	 * @param newMessage The new message for this enum */
	public void setMessage(String key, String newMessage) {
		// A null key throws NullPointerException here, not IllegalArgumentException.
		if(!key.equals("lemme in")) {
			throw new IllegalArgumentException("Wrong key used!");
			
		}
		this.message = newMessage;
	}
}
