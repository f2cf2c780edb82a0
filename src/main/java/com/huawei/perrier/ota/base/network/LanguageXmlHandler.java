package com.huawei.perrier.ota.base.network;

import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader of the update server's change log (changelog.xml): one entry per language.
 */
public class LanguageXmlHandler extends DefaultHandler
{
	private final List<ApiRequest> changeLogs = new ArrayList<>();
	
	/**
	 * The change logs read. The log's element names are not in the sources, so none is read
	 * and no change log is shown.
	 * 
	 * @return the change logs, never null
	 */
	public List<ApiRequest> getChangeLogs()
	{
		return changeLogs;
	}
}
