package com.huawei.perrier.ota.base.network;

import cafebabe.AppUtils;

import com.huawei.perrier.ota.base.event.Event;

/**
 * Answer of the parameter (components) version check: read by the service, which downloads the
 * config file list; an automatic check that fails is reported as event 12291.
 */
public class CotaVersionCallback implements OkhttpUtils.RequestCallback
{
	private final HOTAService service;

	private final boolean isManual;

	public CotaVersionCallback(HOTAService service, boolean isManual)
	{
		this.service = service;
		this.isManual = isManual;
	}

	@Override
	public void onSuccess(String body)
	{
		if (HOTAService.isCheckAborted(service))
		{
			return;
		}
		HOTAService.callParseComponentsJson(service, body, isManual);
	}

	@Override
	public void onFailure(String reason)
	{
		if (!isManual && !HOTAService.isCheckAborted(service))
		{
			// Automatic checks report a failure as the unreadable answer does (event 12291).
			AppUtils.sendEvent(new Event(12291));
		}
	}
}
