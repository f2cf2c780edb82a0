package com.huawei.perrier.ota.base.network;

/**
 * One file of a firmware package list: the file name it is saved under, its package name, its
 * description, its size in bytes and its published checksum (MD5 or SHA-256 hex).
 */
public class FileEntry
{
	private String fileName;

	private String name;

	private String info;

	private int size;

	private String checksum;

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getInfo()
	{
		return info;
	}

	public void setInfo(String info)
	{
		this.info = info;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public String getChecksum()
	{
		return checksum;
	}

	public void setChecksum(String checksum)
	{
		this.checksum = checksum;
	}
}
