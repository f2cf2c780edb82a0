package com.huawei.perrier.ota.base.network;

import java.util.List;

/**
 * The change log of an update in one language: the language tag and the log's lines.
 */
public class ApiRequest
{
	private final String language;
	
	private final List<String> lines;
	
	public ApiRequest(String language, List<String> lines)
	{
		this.language = language;
		this.lines = lines;
	}
	
	public String getLanguage()
	{
		return language;
	}
	
	public List<String> getLines()
	{
		return lines;
	}
}
