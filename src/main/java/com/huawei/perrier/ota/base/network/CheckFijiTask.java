package com.huawei.perrier.ota.base.network;

/**
 * Automatic version check of the earphones (accessory firmware), while a network is available; it
 * then runs again after the firmware check interval.
 */
public class CheckFijiTask implements Runnable
{
	private final HOTAService service;

	public CheckFijiTask(HOTAService service)
	{
		this.service = service;
	}

	@Override
	public void run()
	{
		if (HOTAService.callIsNetworkAvailable(service))
		{
			service.checkHotaVersion(false);
		}
		// Seconds -> milliseconds.
		service.startCheckNewVersionFijiDelayed(service.hotaCheckInterval * 1000L);
	}
}
