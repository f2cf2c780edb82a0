/*
 * Checks for, downloads and unpacks firmware for a connected device along two routes that share
 * one set of fields. In one route, checkCotaVersion sends a GET request, parseComponentsJson
 * downloads a file list and records a data URL, and handleVersionCheckResult compares the listed
 * version with the device and stored cloud versions. In the other, checkHotaVersion posts a JSON
 * rule set, parseCotaResponse takes a base URL and version, downloadFile fetches filelist.xml,
 * parseDownloadFileList picks the zip and change log, and unzipping writes "<cloud version>.bin".
 * Results leave as Event codes through AppUtils.sendEvent, and the static helpers at the end
 * expose private steps and fields to other classes.
 */
package com.huawei.perrier.ota.base.network;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Xml;

import cafebabe.AppUtils;
import cafebabe.StorageUtils;
import cafebabe.ShortNameLogger;
import cafebabe.DeviceIdUtils;
import cafebabe.FileSha256Util;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.ui.BaseService;
import com.huawei.perrier.ota.eyewear.activity.OTAActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;
import cafebabe.SecurityHelper;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

public class HOTAService extends BaseService
{
	public static final String TAG = "HOTAService";
	
	/**
	 * Replaced by every parse (parseDownloadFileList, parseFileList, handleVersionCheckResult),
	 * each with its own XML handler, so its entries reflect whichever parse ran last.
	 */
	public List<FileEntry> fileList;
	/**
	 * Local file name for the data download, taken from the last ".zip" entry seen by
	 * handleVersionCheckResult.
	 */
	public String updateCotaParaFileName;
	
	/**
	 * Used both as the server-side name under baseUrl + "full/" and as the local name in the
	 * download dir; the file list fetched by downloadCotaFilelist is saved under this same local
	 * name, so both routes read and overwrite one file.
	 */
	public final String fileListFileName = "filelist.xml";
	public final String changeLogFileName = "changelog.xml";
	public final String notifyCustomFileName = "notify_custom.xml";
	/**
	 * Set by parseCotaResponse and moved to https when its scheme is http; every "full/" URL is
	 * built by plain concatenation, so it must end with "/" for the paths to join.
	 */
	public String baseUrl;
	public String changeLogUrl;
	public String changeLogName;
	public String hotaFirmwareUrl;
	public String hotaFirmwareName;
	public String cotaFirmwareUrl;
	public String notifyCustomUrl;
	public String notifyCustomName;
	/**
	 * Lines of the change log chosen by loadChangeLog for the current locale; joined by
	 * getChangeLogText.
	 */
	public List<String> changeLogLines;
	
	/**
	 * Both intervals are in seconds: 3600 and 43200.
	 */
	public final int cotaCheckInterval = 1 * 60 * 60;   //1 hours
	public final int hotaCheckInterval = 12 * 60 * 60;  //12 hours
	
	/**
	 * Created in a field initializer, so it posts to the looper of the thread that constructs the
	 * service, which for an Android service is the main thread.
	 */
	public Handler handler = new Handler();
	
	/**
	 * Set true only by cancelDownload and reset to false at the start of each download; other
	 * classes read it through isDownloadCanceled.
	 */
	public boolean downloadCanceled = false;
	
	/**
	 * Reset to false at the start of each check; when true, handleVersionCheckResult and
	 * parseCotaResponse stop before saving a newly found version or sending an event.
	 */
	public boolean checkAborted = false;
	
	/**
	 * Starts at -1 and is read and written through the static getDownloadState and
	 * setDownloadState helpers.
	 */
	public int downloadState = -1;
	public final String cancelMessage = "Download canceled";
	
	/**
	 * Expected firmware size in bytes, taken from the last parsed file list; also the seed for the
	 * resume offset of the firmware downloads.
	 */
	public int firmwareSize = 0;
	public int zipSize = 0;
	
	public int retryCount = 0;
	/**
	 * Set by onEvent: code 7 sets it, code 0 with data 0 clears it.
	 */
	public boolean deviceConfirmed = false;
	
	public Runnable checkVersionTask = new CheckVersionTask(this);
	
	public Runnable checkFijiTask = new CheckFijiTask(this);

	public final IBinder binder = new LocalBinder();
	
	/**
	 * Resume offset handed to OkhttpUtils before a firmware download; resetDownloadOffset sets it
	 * back to 0.
	 */
	public long downloadedBytes = 0L;
	
	public HOTAService()
	{
	}
	
	/**
	 * local binder
	 */
	public class LocalBinder extends Binder
	{
		/**
		 * get service
		 * 
		 * @return service
		 */
		public HOTAService getService()
		{
			// Hands back the outer instance, so a client bound in the same process calls the
			// service's public methods directly.
			return HOTAService.this;
		}
	}
	
	//////////////////////////////SERVER VIEW BEGIN//////////////////////////////
	
	/**
	 * on bind
	 * 
	 * @param intent intent
	 * @return IBinder
	 */
	@Override
	public IBinder onBind(Intent intent)
	{
		ShortNameLogger.info(TAG, "Service onBind");
		// The same binder instance is returned for every bind.
		return binder;
	}
	
	/**
	 * Create
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		ShortNameLogger.info(TAG, "onCreate");
	}
	
	/**
	 * Destroy
	 */
	@Override
	public void onDestroy()
	{
		ShortNameLogger.info(TAG, "onDestroy");
		// Drops a pending checkVersionTask so it does not run after the service is destroyed.
		handler.removeCallbacks(checkVersionTask);
		super.onDestroy();
	}
	
	/**
	 * on unbind
	 * 
	 * @param intent intent
	 * @return boolean
	 */
	@Override
	public boolean onUnbind(Intent intent)
	{
		return super.onUnbind(intent);
	}
	
	@Override
	public boolean shouldRegisterReceiver()
	{
		return true;
	}
	
	@Override
	public void onEvent(Event event)
	{
		// The data of a code 0 event is cast to Integer, so a code 0 event carrying any other type
		// throws ClassCastException here; other codes are ignored.
		int code = event.getCode();
		if (code == 0)
		{
			// data 0 clears the confirmation
			if (((Integer) event.getData()).intValue() == 0)
			{
				deviceConfirmed = false;
			}
		}
		else if (code == 7)
		{
			ShortNameLogger.info(TAG, "device confirmed");
			deviceConfirmed = true;
		}
	}
	
	//////////////////////////////SERVER VIEW END//////////////////////////////
	
	
	//check, download, upgrade view
	
	public void startCheckNewVersionFijiDelayed(long delay)
	{
		ShortNameLogger.info(TAG, "startCheckNewVersionForDelayFiji");
		// Removing before posting keeps at most one pending run and restarts the delay: calls at
		// t=0 and t=1000 with delay 5000 give a single run at t=6000.
		handler.removeCallbacks(checkFijiTask);
		handler.postDelayed(checkFijiTask, delay);
	}
	public void startCheckNewVersionDelayed(long delay)
	{
		ShortNameLogger.info(TAG, "startCheckNewVersion");
		// Same replace-then-post pattern as the method above, applied to checkVersionTask.
		handler.removeCallbacks(checkVersionTask);
		handler.postDelayed(checkVersionTask, delay);
	}
	
	
	public void downloadFile(boolean isManual)
	{
		ShortNameLogger.info(TAG, "call downloadFile");
		// Old XML files are removed first, so a stale filelist.xml or change log cannot be parsed
		// in place of the one about to be fetched.
		clearXmlFiles();
		downloadCanceled = false;
		
		FileListDownloadCallback callback = new FileListDownloadCallback(this, isManual);
		
		if (baseUrl != null)
		{
			OkhttpUtils.getInstance().downloadFileList(this.getApplicationContext(),
					baseUrl + "full/" + fileListFileName,
					StorageUtils.getDownloadDir() + "/" + fileListFileName, callback, true);
		}
		else
		{
			// Without a base URL there is nothing to fetch, so the no-update event for this mode
			// is sent instead.
			sendNoUpdateEvent(isManual);
		}
	}
	
	/*download continue*/
	public void resetDownloadOffset()
	{
		downloadedBytes = 0;
	}
	
	public void deleteCotaLocalFiles()
	{
		/*delete local files except xml files and the hianalytics entry*/
		ShortNameLogger.info(TAG, "delete all cota local file.");
		Context context = this.getApplicationContext();
		// Works in the app's internal files dir, not the download dir cleared by the other clear
		// methods; keeps every ".xml" file and the entry named "hianalytics", and ignores the
		// result of each delete.
		File dir = context.getFilesDir();
		
		if (null != dir)
		{
			File[] files = dir.listFiles();
			if (null != files)
			{
				for (File f : files)
				{
					if (!f.getName().endsWith(".xml") && !"hianalytics".equals(f.getName()))
					{
						ShortNameLogger.info(TAG, "delete local file: " + f.getName());
						f.delete();
					}
				}
			}
		}
	}
	
	public void clearNonXmlFiles()
	{
		// Removes firmware zips and extracted ".bin" files while keeping filelist.xml and the
		// change log for later verification.
		String dir = StorageUtils.getDownloadDir();
		if (!TextUtils.isEmpty(dir))
		{
			File folder = new File(dir);
			File[] files = folder.listFiles();
			if (files != null)
			{
				for (File f : files)
				{
					String name = f.getName();
					if (!TextUtils.isEmpty(name) && !name.endsWith(".xml"))
					{
						f.delete();
					}
				}
			}
		}
	}
	
	public void downloadCotaFirmware()
	{
		ShortNameLogger.info(TAG, "call downloadCotaFirmware");
		downloadCanceled = false;
		
		// The offset is seeded with firmwareSize, the size parsed from the file list, then given
		// to OkhttpUtils before the request is issued.
		downloadedBytes = (long) firmwareSize;
		CotaFirmwareCallback callback = new CotaFirmwareCallback(this);
		OkhttpUtils.getInstance().setDownloadOffset(downloadedBytes);
		OkhttpUtils.getInstance().download(this.getApplicationContext(), cotaFirmwareUrl,
				StorageUtils.getDownloadDir() + "/" + updateCotaParaFileName, callback, true);
		
	}
	
	public void downloadHotaFirmware()
	{
		ShortNameLogger.info(TAG, "call downloadHotaFirmware");
		// Clearing non-XML files first removes any earlier zip and extracted image but keeps
		// filelist.xml, which verifyHotaFiles parses later.
		clearNonXmlFiles();
		downloadCanceled = false;
		
		downloadedBytes = (long) firmwareSize;
		HotaFirmwareCallback callback = new HotaFirmwareCallback(this);
		OkhttpUtils.getInstance().setDownloadOffset(downloadedBytes);
		OkhttpUtils.getInstance().download(this.getApplicationContext(), hotaFirmwareUrl,
				StorageUtils.getDownloadDir() + "/" + hotaFirmwareName, callback, true);
	}
	
	public String getChangeLogText()
	{
		// Joins lines with "\n" and no trailing newline: ["a", "b"] gives "a\nb"; a null or empty
		// list gives "".
		if (changeLogLines != null && changeLogLines.size() > 0)
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < changeLogLines.size(); i++)
			{
				sb.append(changeLogLines.get(i));
				if (i < changeLogLines.size() - 1)
				{
					sb.append("\n");
				}
			}
			
			return sb.toString();
		}
		return "";
	}
	
	public String getSavedFirmwareName()
	{
		// Returns "" when no firmware name has been saved by saveFirmwareName.
		return (String) AppUtils
				.getPreference("HOTA_FIRMWARE", (Object) "");
	}
	
	public String getFirmwareSizeText()
	{
		// Bytes to mebibytes with one decimal: 3670016 gives 3.5, shown as "3.5MB", or "MB3.5" in
		// a right-to-left layout; the decimal mark follows the default locale, so it may print
		// "3,5".
		double firmwareSizeD = (firmwareSize / 1024.0) / 1024.0;
		
		if (LanguageUtil.isRtlLayout())
		{
			return "MB" + String.format(Locale.getDefault(), "%.1f",
					firmwareSizeD);
		}
		return String.format(Locale.getDefault(), "%.1f", firmwareSizeD)
				+ "MB";
	}
	
	public String getFirmwareVersion()
	{
		// This is the stored cloud version written by saveCloudVersion, not the version on the
		// device, which comes from AppUtils.getSwVersion.
		return AppUtils.getCloudVersion();
	}
	
	public void cancelDownload()
	{
		// The flag is set before cancelling, so anything reacting to the cancellation can already
		// read it through isDownloadCanceled.
		downloadCanceled = true;
		OkhttpUtils.getInstance().cancelAllDownload();
	}
	
	public boolean isDownloadInProgress()
	{
		// Reflects OkhttpUtils' own state, so any running download counts, including file list and
		// change log downloads.
		return OkhttpUtils.getInstance().isDownloading();
	}
	
	//check new version view
	public void scheduleCheckNewVersion()
	{
		ShortNameLogger.info(TAG, "startCheckNewVersion");
		handler.removeCallbacks(checkVersionTask);
		// Fixed 2000 ms delay with the same replace-then-post pattern as
		// startCheckNewVersionDelayed.
		handler.postDelayed(checkVersionTask, 1000 * 2); //2s
	}
	
	public void scheduleCheckNewVersionFiji()
	{
		ShortNameLogger.info(TAG, "startCheckNewVersionFiji");
		handler.removeCallbacks(checkFijiTask);
		// Fixed 200 ms delay for checkFijiTask.
		handler.postDelayed(checkFijiTask, 200); //200ms
		
	}
	
	/**
	 * Reads filelist.xml with FileListXmlHandler; entries with an empty name are skipped, a ".zip"
	 * name sets the firmware URL, name and size (the last zip wins), and the change log and notify
	 * names match case-insensitively.
	 */
	private boolean parseDownloadFileList(File fileList)
	{
		try
		{
			FileListXmlHandler fileListXmlHandler = new FileListXmlHandler();
			Xml.parse(new FileInputStream(fileList), Xml.Encoding.UTF_8,
					fileListXmlHandler);
			// The field is replaced before the loop, so it keeps the new entries even if a later
			// entry makes the method return false.
			this.fileList = fileListXmlHandler.getFileEntries();
			
			// Reset so a list with no zip leaves firmwareSize at 0.
			zipSize = 0;
			for (FileEntry fileEntry : this.fileList)
			{
				ShortNameLogger.info(TAG, fileEntry.getFileName());
				ShortNameLogger.info(TAG, fileEntry.getName());
				ShortNameLogger.info(TAG, fileEntry.getInfo());
				ShortNameLogger.info(TAG, fileEntry.getSize() + "");
				ShortNameLogger.info(TAG, "--------------------");
				
				String name = fileEntry.getName();
				if (TextUtils.isEmpty(name))
				{
					continue;
				}
				if (name.endsWith(".zip"))
				{
					// Rejects names that resolve outside the download dir, such as "../x.zip",
					// before they are used to build a path or URL.
					if (!isInDownloadDir(name))
					{
						throw new IOException("invalid file name");
					}
					hotaFirmwareUrl = baseUrl + "full/" + name;
					hotaFirmwareName = name;
					zipSize = fileEntry.getSize();
				}
				else if (changeLogFileName.equalsIgnoreCase(name))
				{
					changeLogName = name;
					changeLogUrl = baseUrl + "full/" + name;
				}
				else if (notifyCustomFileName.equalsIgnoreCase(name))
				{
					notifyCustomName = name;
					notifyCustomUrl = baseUrl + "full/" + name;
				}
				
			}
			
			firmwareSize = zipSize;
			return true;
		}
		catch (Exception e)
		{
			// Any failure, including the invalid-name IOException or a parse error, returns false;
			// URL and name fields set by earlier entries keep their new values.
			ShortNameLogger.logException(TAG, "error:", e);
		}
		return false;
	}
	
	/**
	 * Parses filelist.xml with VersionXmlHandler and requires every entry's file name to exist in
	 * the download dir with a matching MD5; a missing file, an empty checksum or a mismatch fails,
	 * and an empty list passes.
	 */
	private boolean verifyCotaFiles()
	{
		String filePath = StorageUtils.getDownloadDir() + "/" + fileListFileName;
		
		File xmlFile = new File(filePath);
		if (!xmlFile.exists())
		{
			return false;
		}
		
		if (!parseFileList(xmlFile))
		{
			return false;
		}
		
		// The handler may report no entries, which counts as a failed check.
		if (fileList == null)
		{
			return false;
		}
		
		for (FileEntry fileEntry : fileList)
		{
			File localFile = new File(StorageUtils.getDownloadDir() + "/" + fileEntry.getFileName());
			if (!localFile.exists())
			{
				return false;
			}
			else
			{
				try
				{
					String md5 = fileEntry.getChecksum();
					if (!TextUtils.isEmpty(md5))
					{
						// The comparison ignores case, and the empty branch means a match simply
						// moves on to the next entry.
						if (md5.equalsIgnoreCase(FileMd5Util.md5OfFile(StorageUtils.getDownloadDir() + "/"
								+ fileEntry.getFileName())))
						{
						}
						else
						{
							ShortNameLogger.error(TAG, "file check error");
							return false;
						}
					}
					else
					{
						return false;
					}
				}
				catch (Exception e)
				{
					ShortNameLogger.error(TAG, "error: Exception");
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Only ".zip" entries are checked, against SHA-256; other names and empty names are skipped,
	 * so a list without any zip passes.
	 */
	private boolean verifyHotaFiles()
	{
		String filePath = StorageUtils.getDownloadDir() + "/" + fileListFileName;
		
		File xmlFile = new File(filePath);
		if (!xmlFile.exists())
		{
			return false;
		}
		
		if (!parseDownloadFileList(xmlFile))
		{
			return false;
		}
		
		if (fileList == null)
		{
			return false;
		}
		
		for (FileEntry fileEntry : fileList)
		{
			if (TextUtils.isEmpty(fileEntry.getName()))
			{
				continue;
			}
			String filename = fileEntry.getName();
			if (filename.endsWith(".zip"))
			{
				File localFile = new File(StorageUtils.getDownloadDir() + "/" + filename);
				if (!localFile.exists())
				{
					return false;
				}
				try
				{
					String sha256 = fileEntry.getChecksum();
					if (!TextUtils.isEmpty(sha256))
					{
						// The hash is read from the file on disk, and any exception while hashing
						// fails the check.
						if (sha256.equalsIgnoreCase(FileSha256Util.getFileSha256(StorageUtils.getDownloadDir() + "/"
								+ filename)))
						{
						}
						else
						{
							return false;
						}
					}
					else
					{
						return false;
					}
				}
				catch (Exception e)
				{
					ShortNameLogger.logException(TAG, "error:", e);
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Reads the version file list, then picks one of three outcomes: the device already has the
	 * listed version; a version differing from the stored cloud version is new; or the listed
	 * version equals the stored one. Example: device "1.0", list "1.1", stored "1.0" takes the
	 * second outcome. Any exception, such as a null file name on an entry, returns false.
	 */
	private boolean handleVersionCheckResult(File result, boolean isManual)
	{
		try
		{
			VersionXmlHandler versionXmlHandler = new VersionXmlHandler();
			Xml.parse(new FileInputStream(result), Xml.Encoding.UTF_8,
					versionXmlHandler);
			fileList = versionXmlHandler.getFileEntries();
			if (fileList == null)
			{
				return false;
			}
			
			for (FileEntry fileEntry : fileList)
			{
				ShortNameLogger.info(TAG, fileEntry.getName() + "size:" + fileEntry.getSize());
				// The last ".zip" entry wins for both the local data file name and firmwareSize.
				if (fileEntry.getFileName().endsWith(".zip"))
				{
					if (!isInDownloadDir(fileEntry.getFileName()))
					{
						throw new IOException("invalid file name");
					}
					updateCotaParaFileName = new String(fileEntry.getFileName());
					ShortNameLogger.info(TAG, "hotafile mUpdateCotaParaFileName=="
							+ updateCotaParaFileName);
					//set
					firmwareSize = fileEntry.getSize();
				}
			}
			String version = versionXmlHandler.getVersion();
			
			
			String current_new_version = getFirmwareVersion();
			String current_device_version = AppUtils.getSwVersion();
			
			ShortNameLogger.info(TAG, "version check result: " + version);
			ShortNameLogger.info(TAG, "current new version: " + current_new_version);
			ShortNameLogger.info(TAG, "current device version: " + current_device_version);
			
			// A null device version throws here and is caught, returning false.
			if (current_device_version.equals(version))
			{
				ShortNameLogger.info(TAG, "no new cloud version");
				// Even when nothing is new, the listed version is stored as the cloud version.
				saveCloudVersion(version);
				
				AppUtils.putPreference("HAS_NEW_VERSION", false);
				AppUtils.sendEvent(new Event(12299));
				if (!isManual)
				{
					// Event 12299 is always sent in this outcome; 12296 is added only for an
					// automatic check.
					AppUtils.sendEvent(new Event(12296));
				}
				
			}
			else
			{
				AppUtils.putPreference("HAS_NEW_VERSION", true);
				if (!version.equals(current_new_version))
				{
					ShortNameLogger.info(TAG, "find new cloud version");
					// Files of the earlier version are cleared before the abort check, so an
					// aborted check still removes them but keeps the stored version and sends no
					// event.
					clearNonXmlFiles();
					if (checkAborted)
					{
						return true;
					}
					saveCloudVersion(version);
					sendFindNewVersionEvent(isManual);
				}
				else
				{
					ShortNameLogger.info(TAG,
							"find new cloud version is equals known");
					if (isManual)
					{
						AppUtils.putPreference(
								"HAS_NEW_VERSION", true);
						// A manual check only reports the known update again, without checking
						// local files.
						AppUtils.sendEvent(new Event(12299));
					}
					else
					{
						// An automatic check looks at the local files; if they fail verification
						// they are cleared and the update is announced again, otherwise event
						// 12290 carries the stored version.
						boolean b = verifyCotaFiles();
						if (!b)
						{
							clearNonXmlFiles();
							if (checkAborted)
							{
								return true;
							}
							sendFindNewVersionEvent(isManual);
						}
						else
						{
							Event event = new Event(12290, getFirmwareVersion());
							AppUtils.sendEvent(event);
						}
					}
				}
			}
		}
		
		catch (SAXException e)
		{
			ShortNameLogger.error(TAG, "error: SAXException");
			return false;
		}
		catch (Exception e)
		{
			ShortNameLogger.error(TAG, "error: Exception");
			return false;
		}
		
		return true;
	}
	
	/**
	 * Automatic checks send 12289. Manual checks send nothing while ProtocolAPI reports an upgrade
	 * running, send 12295 when the app is in the foreground, and otherwise send 12298, first
	 * refreshing the notification when the SPP connect state is 3.
	 */
	private void sendFindNewVersionEvent(boolean isManual)
	{
		ShortNameLogger.info(TAG, "sendFindNewVersionBroadcast");
		final Event event;
		if (!isManual)
		{
			event = new Event(12289, getFirmwareVersion());
		}
		else
		{
			// Returning here skips the event entirely, since event is only assigned in the
			// branches below.
			boolean otaing = ProtocolAPI.getInstance().otaing;
			if (otaing)
			{
				return;
			}
			if (SecurityHelper.isAppInForeground(getApplicationContext()))
			{
				event = new Event(12295, getFirmwareVersion());
			}
			else
			{
				if (SPPClientManager.getInstance().getConnectState() == 3)
				{
					String message = getFirmwareVersion();
					
					if (DeviceIdUtils.sNotificationBuilder != null)
					{
						//1.setIntent
						Intent intent = new Intent(
								DeviceIdUtils.sContext, OTAActivity.class);
						intent.setAction("NotificationAction");
						intent.putExtra("NotificationExtra", message);
						PendingIntent pendingIntent = PendingIntent
								.getActivity(DeviceIdUtils.sContext, 0,
										intent, 0);
						//2.setContentIntent
						DeviceIdUtils.sNotificationBuilder
								.setContentIntent(pendingIntent);
						//3.setContentText
						String title = DeviceIdUtils.sContext
								.getResources().getString(
										R.string.find_new_version,
										message);
						DeviceIdUtils.sNotificationBuilder
								.setContentText(title);
						//4.rebuild
						Notification noti = DeviceIdUtils.sNotificationBuilder
								.build();
						DeviceIdUtils.sNotification = noti;
						// FLAG_NO_CLEAR is set on the built notification before it is published,
						// so the user cannot dismiss it with a clear-all action.
						noti.flags |= Notification.FLAG_NO_CLEAR;
						//5.updata
						DeviceIdUtils.updateNotification();
					}
					else
					{
						// With no builder yet, the notification is created from scratch and no
						// version text is set here.
						DeviceIdUtils
								.initNotification(0);
					}
				}
				// Sent in the background case whether or not the connect state was 3.
				event = new Event(12298, getFirmwareVersion());
			}
		}
		AppUtils.sendEvent(event);
	}
	
	/**
	 * Parses with VersionXmlHandler for verifyCotaFiles and only logs the entries; a null entry
	 * list fails in the loop and returns false.
	 */
	private boolean parseFileList(File fileList)
	{
		try
		{
			VersionXmlHandler versionXmlHandler = new VersionXmlHandler();
			Xml.parse(new FileInputStream(fileList), Xml.Encoding.UTF_8,
					versionXmlHandler);
			this.fileList = versionXmlHandler.getFileEntries();
			for (FileEntry fileEntry : this.fileList)
			{
				ShortNameLogger.info(TAG, fileEntry.getFileName());
				ShortNameLogger.info(TAG, fileEntry.getName());
				ShortNameLogger.info(TAG, fileEntry.getInfo());
				ShortNameLogger.info(TAG, fileEntry.getSize() + "");
				ShortNameLogger.info(TAG, "--------------------");
			}
			return true;
			
		}
		catch (SAXException e)
		{
			ShortNameLogger.error(TAG, "error: SAXException");
		}
		catch (Exception e)
		{
			ShortNameLogger.error(TAG, "error: Exception");
		}
		
		return false;
	}
	
	//download callback view
	private boolean unzipFirmwareFile(String fileName)
	{
		ZipInputStream zipInputStream = null;
		FileOutputStream fileOutputStream = null;
		boolean res = false;
		try
		{
			FileInputStream fileInputStream = new FileInputStream(StorageUtils.getDownloadDir()
					+ "/" + fileName);
			zipInputStream = new ZipInputStream(fileInputStream);
			
			ZipEntry zipEntry = null;
			while ((zipEntry = zipInputStream.getNextEntry()) != null)
			{
				String entryName = zipEntry.getName();
				System.out.println(entryName);
				
				if (entryName.contains("../"))
					throw new Exception("unsecurity zipfile!");
				
				if (entryName.endsWith(".bin") || entryName.endsWith(".dfu"))
				{
					// The output path is built from the stored cloud version, never from the entry
					// name.
					String firmwareName = getFirmwareVersion() + ".bin";
					ShortNameLogger.info(TAG, "firmwareName: " + firmwareName);
					fileOutputStream = new FileOutputStream(StorageUtils.getDownloadDir()
							+ "/" + firmwareName);
					int length = 0;
					byte[] bytes = new byte[1024];
					// Copies 1024-byte chunks until read returns -1, which marks the end of the
					// current entry, not of the archive.
					while ((length = zipInputStream.read(bytes)) != -1)
					{
						fileOutputStream.write(bytes, 0, length);
						fileOutputStream.flush();
					}
					saveFirmwareName(firmwareName);
					res = true;
					break;
				}
				else
				{
					ShortNameLogger.info(TAG, "unzip " + entryName);
				}
			}
		}
		catch (Exception e)
		{
			res = false;
			ShortNameLogger.error(TAG, "error: Exception");
		}
		finally
		{
			try
			{
				// Closing the zip stream also closes the FileInputStream it wraps.
				if (zipInputStream != null)
					zipInputStream.close();
				if (fileOutputStream != null)
					fileOutputStream.close();
			}
			catch (Exception e)
			{
				ShortNameLogger.error(TAG, "error: Exception");
			}
		}
		
		return res;
	}
	
	/**
	 * Same steps and results as unzipFirmwareFile; callUnzipFirmware reaches this one and
	 * callUnzipHotaFirmware the other.
	 */
	private boolean unzipFirmware(String fileName)
	{
		ZipInputStream zipInputStream = null;
		FileOutputStream fileOutputStream = null;
		boolean res = false;
		try
		{
			FileInputStream fileInputStream = new FileInputStream(StorageUtils.getDownloadDir()
					+ "/" + fileName);
			zipInputStream = new ZipInputStream(fileInputStream);
			
			ZipEntry zipEntry = null;
			while ((zipEntry = zipInputStream.getNextEntry()) != null)
			{
				String entryName = zipEntry.getName();
				System.out.println(entryName);
				
				if (entryName.contains("../"))
					throw new Exception("unsecurity zipfile!");
				
				if (entryName.endsWith(".bin") || entryName.endsWith(".dfu"))
				{
					String firmwareName = getFirmwareVersion() + ".bin";
					ShortNameLogger.info(TAG, "firmwareName: " + firmwareName);
					fileOutputStream = new FileOutputStream(StorageUtils.getDownloadDir()
							+ "/" + firmwareName);
					int length = 0;
					byte[] bytes = new byte[1024];
					while ((length = zipInputStream.read(bytes)) != -1)
					{
						fileOutputStream.write(bytes, 0, length);
						fileOutputStream.flush();
					}
					saveFirmwareName(firmwareName);
					res = true;
					break;
				}
				else
				{
					ShortNameLogger.info(TAG, "unzip " + entryName);
				}
			}
		}
		catch (Exception e)
		{
			res = false;
			ShortNameLogger.error(TAG, "error: Exception");
		}
		finally
		{
			try
			{
				if (zipInputStream != null)
					zipInputStream.close();
				if (fileOutputStream != null)
					fileOutputStream.close();
			}
			catch (Exception e)
			{
				ShortNameLogger.error(TAG, "error: Exception");
			}
		}
		
		return res;
	}
	
	/**
	 * Deletes everything in the download dir, XML files included; File.delete fails on a non-empty
	 * subdirectory, which then stays.
	 */
	private void clearAllFiles()
	{
		String dir = StorageUtils.getDownloadDir();
		if (!TextUtils.isEmpty(dir))
		{
			File folder = new File(dir);
			File[] files = folder.listFiles();
			if (files != null)
			{
				for (File f : files)
				{
					f.delete();
				}
			}
		}
	}
	
	/**
	 * Removes only ".xml" files, so zips and extracted images survive.
	 */
	private void clearXmlFiles()
	{
		String dir = StorageUtils.getDownloadDir();
		if (!TextUtils.isEmpty(dir))
		{
			File folder = new File(dir);
			File[] files = folder.listFiles();
			if (files != null)
			{
				for (File f : files)
				{
					String name = f.getName();
					if (!TextUtils.isEmpty(name) && name.endsWith(".xml"))
					{
						f.delete();
					}
				}
			}
		}
	}
	
	private boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the method returns false.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null)
		{
			return networkInfo.isAvailable();
		}
		return false;
	}
	
	private void saveCloudVersion(String version)
	{
		AppUtils.setCloudVersion(version);
	}
	
	/**
	 * Compares canonical paths: with dir "/d/dl", "fw.zip" resolves to "/d/dl/fw.zip" and passes,
	 * while "../x.zip" resolves to "/d/x.zip" and fails. The trailing separator stops a sibling
	 * such as "/d/dl2/fw.zip" from matching; an IOException counts as outside.
	 */
	private boolean isInDownloadDir(String fileName)
	{
		try
		{
			String dir = StorageUtils.getDownloadDir();
			String basePath = new File(dir + "/").getCanonicalPath();
			if (!basePath.endsWith(File.separator))
			{
				basePath = basePath + File.separator;
			}
			String targetPath = new File(dir + "/" + fileName).getCanonicalPath();
			return targetPath.startsWith(basePath);
		}
		catch (IOException e)
		{
			return false;
		}
	}
	
	private void saveFirmwareName(String name)
	{
		AppUtils.putPreference(
				"HOTA_FIRMWARE", name);
	}
	
	//checkNewCotaVersion
	
	public void checkCotaVersion(boolean isManual)
	{
		ShortNameLogger.info(TAG, "call checkCotaNewVersion");
		
		checkAborted = false;
		CotaVersionCallback callback = new CotaVersionCallback(this, isManual);
		String url = AppUtils.getUpdateServerUrl();
		if (TextUtils.isEmpty(url))
		{
			ShortNameLogger.debug(TAG, "check new version url is null");
			if (!isManual)
			{
				AppUtils.sendEvent(new Event(12291));
			}
			return;
		}
		String deviceModel = AppUtils.modelName;
		
		ShortNameLogger.info(TAG, "checkNewVersion deviceModel: " + deviceModel);
		
		if (!TextUtils.isEmpty(deviceModel))
		{
			String deviceType = "BTFPERRIERA";
			// The device type is the model name up to the first "-": "ABC-X1" gives "ABC"; a model
			// of just "-" splits into an empty array and keeps the default.
			String[] deviceModelSplits = deviceModel.split("-");
			if(deviceModelSplits != null && deviceModelSplits.length > 0)
			{
				deviceType = deviceModelSplits[0];
			}
			
			// The type is appended directly, so the server URL must already end with the parameter
			// that takes it.
			url = url + deviceType;
			String currentApkVersion = AppUtils.getSwVersion();
			
			String client_version = "&ParamVersion=" + currentApkVersion;
			url = url
					+ client_version
					+ "&DeviceName=CMG0-PERRIER"
					+ "&EMUI=9.0.110&Vendorcountry=all_cn"
					+ "&BaseVersion=HMA-LGRP1-CHN 9.0.0.116M";
			
			ShortNameLogger.info(TAG, "cota version check url: ParamVersion="
					+ currentApkVersion);
			
			String deviceId = AppUtils.serialNumber;
			// The device serial number is passed along with the GET request.
			OkhttpUtils.getInstance().sendGetRequest(url, deviceId, callback);
		}
	}
	
	/**
	 * Each component must carry ver, signature, downloadUrl and fileId; a missing key throws,
	 * sends 12291 for an automatic check, and keeps what earlier components already did. Every
	 * "-config" component starts a file list download; a "-Data" component sets the data URL.
	 */
	private void parseComponentsJson(String result, boolean isManual)
	{
		try
		{
			JSONArray jsonArray = new JSONArray(result);
			ShortNameLogger.info(TAG, "length of components:" + jsonArray.length());
			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject jo = jsonArray.getJSONObject(i);
				ShortNameLogger.info(TAG, "Components " + i + ": ");
				
				String componentVersion = jo.getString("ver");
				String signature = jo.getString("signature");
				String downloadUrl = jo.getString("downloadUrl");
				String fileId = jo.getString("fileId");
				if (fileId.endsWith("-config"))
				{
					downloadCotaFilelist(downloadUrl, isManual);
				}
				else if (fileId.endsWith("-Data"))
				{
					cotaFirmwareUrl = downloadUrl;
				}
			}
			
		}
		catch (JSONException e)
		{
			ShortNameLogger.error(TAG, "error: JSONException");
			if (!isManual)
			{
				AppUtils.sendEvent(new Event(12291));
			}
		}
		
	}
	
	private void downloadCotaFilelist(String url, boolean isManual)
	{
		ShortNameLogger.info(TAG, "call downloadCotaFilelist");
		
		downloadCanceled = false;
		CotaFileListCallback callback = new CotaFileListCallback(this, isManual);
		// An automatic check cancels every running download first; a manual one leaves them
		// running.
		if (!isManual)
		{
			ShortNameLogger.info(TAG, "cancelAllDownload");
			OkhttpUtils.getInstance().cancelAllDownload();
		}
		OkhttpUtils.getInstance().downloadFileList(this.getApplicationContext(), url,
				StorageUtils.getDownloadDir() + "/" + fileListFileName, callback, true);
	}
	
	//checkNewHotaVersion
	
	public void checkHotaVersion(boolean isManual)
	{
		ShortNameLogger.info(TAG, "call checkHotaNewVersion");
		
		checkAborted = false;
		HotaVersionCallback callback = new HotaVersionCallback(this, isManual);
		String url = "";
		if(!TextUtils.isEmpty(AppUtils.partnerUrl))
		{
			url = new StringBuilder().append(AppUtils.partnerUrl).append("/smartAccessory/v2/Check.action?latest=true&defenceHijack=true").toString();
		}
		if (TextUtils.isEmpty(url))
		{
			ShortNameLogger.debug(TAG, "check new version url is null");
			if (!isManual)
			{
				AppUtils.sendEvent(new Event(12291));
			}
			return;
		}
		String currentApkVersion = AppUtils.getSwVersion();
		String deviceModel = AppUtils.modelName;
		String otaPackageName = AppUtils.deviceName;
		ShortNameLogger.info(TAG, "checkNewVersion deviceModel: " + deviceModel + "otaPackageName:" + otaPackageName);
		// If AppUtils.deviceName is null, both names contain the text "null", since string
		// concatenation never yields null.
		String DeviceName = "Huawei" + otaPackageName;
		String PackageName = "com.huawei." + otaPackageName;
		String deviceId = AppUtils.serialNumber;
		
		JSONObject rules = new JSONObject();
		
		try
		{
			if(deviceId != null){
				rules.put("deviceId", deviceId);
			}
			if(DeviceName != null){
				rules.put("DeviceName",DeviceName);
			}
			if(PackageName != null){
				rules.put("PackageName", PackageName);
			}
			if(currentApkVersion != null){
				// The software version is sent twice, as FirmWare and as PackageVersionCode.
				rules.put("FirmWare", currentApkVersion);
			}
			rules.put("PackageType", "full");
			if(currentApkVersion != null){
				rules.put("PackageVersionCode", currentApkVersion);
			}
			rules.put("OS", "smarthome");
		}
		catch (JSONException e)
		{
		}
		JSONObject params = new JSONObject();
		try
		{
			params.put("rules", rules);
		}
		catch (JSONException e)
		{
		}

		OkhttpUtils.getInstance().sendPostRequest(params, url, callback);
	}
	
	/**
	 * Needs both the URL and the name set by parseDownloadFileList; otherwise the no-update event
	 * is sent.
	 */
	private void downloadChangeLogFile(boolean isManual)
	{
		ShortNameLogger.info(TAG, "downLoadChangeLogFile");
		
		downloadCanceled = false;
		VersionCheckCallback callback = new VersionCheckCallback(this, isManual);
		
		if (changeLogUrl != null && changeLogName != null)
		{
			OkhttpUtils.getInstance().download(this.getApplicationContext(),
					changeLogUrl, StorageUtils.getDownloadDir() + "/" + changeLogName, callback,
					true);
		}
		else
		{
			sendNoUpdateEvent(isManual);
		}
	}
	
	/**
	 * Maps the locale to a tag: Chinese Hant gives ZH-HK in HK and ZH-TW elsewhere, other Chinese
	 * gives ZH-CN; Portuguese gives PT-PT in PT else PT; Spanish gives ES-ES in ES else ES; others
	 * the upper-case language. The first entry whose language contains the tag wins, else the last
	 * "EN" entry's lines remain.
	 */
	private boolean loadChangeLog(File changeLogFile)
	{
		try
		{ 
			
			String loaclLanguage = null;
			Configuration config;
			Locale locale;
			if (AppUtils.appContext != null)
			{
				config = AppUtils.appContext.getResources().getConfiguration();
				locale = config.locale;
			}
			else
			{
				config = getApplicationContext().getResources()
						.getConfiguration();
				locale = config.locale;
			}
			loaclLanguage = locale.getLanguage().toUpperCase();
			
			String country = locale.getCountry();
			String language = null;
			if (loaclLanguage.startsWith("ZH"))
			{
				// A Traditional Chinese locale is recognised by its script, not by its country
				// alone.
				if ("Hant".equals(locale.getScript()))
				{
					if ("TW".equals(country))
					{
						language = "ZH-TW";
					}
					else if ("HK".equals(country))
					{
						language = "ZH-HK";
					}
					else
					{
						language = "ZH-TW";
					}
				}
				else
				{
					language = "ZH-CN";
				}
			}
			else if (loaclLanguage.startsWith("PT"))
			{
				if ("PT".equals(country))
				{
					language = "PT-PT";
				}
				else
				{
					language = "PT";
				}
			}
			else if ("ES".equals(loaclLanguage))
			{
				if ("ES".equals(country))
				{
					language = "ES-ES";
				}
				else
				{
					language = "ES";
				}
			}
			else
			{
				language = loaclLanguage;
			}
			ShortNameLogger.debug(TAG, "loaclLanguage == " + language);
			
			LanguageXmlHandler languageXmlHandler = new LanguageXmlHandler();
			Xml.parse(new FileInputStream(changeLogFile), Xml.Encoding.UTF_8,
					languageXmlHandler);
			
			List<ApiRequest> languageEntries = languageXmlHandler.getChangeLogs();
			
			for (ApiRequest languageEntry : languageEntries)
			{
				if (languageEntry == null || languageEntry.getLines() == null)
				{
					continue;
				}
				String requestLang = languageEntry.getLanguage();
				// Substring match, so tag "PT" also matches an entry such as "PT-PT"; a null entry
				// language throws and makes the method return false.
				if (requestLang.toUpperCase().contains(language))
				{
					changeLogLines = languageEntry.getLines();
					return true;
				}
				if ("EN".equals(requestLang.toUpperCase()))
				{
					changeLogLines = languageEntry.getLines();
				}
			}
			// Returns true even when nothing matched; changeLogLines then keeps an English
			// fallback or its earlier value.
			return true;
		}
		catch (Exception e)
		{
		}
		return false;
	}
	
	/**
	 * Requires status "0" and reads only the first component's version and url. A matching device
	 * version or null URL means no update, and an automatic check also verifies the local zip,
	 * clearing all files on failure; otherwise the version is saved and downloadFile starts.
	 */
	private void parseCotaResponse(final String result, final boolean isManual)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			
			String status = jsonObject.getString("status");
			if (!"0".equals(status))
			{
				sendNoUpdateEvent(isManual);
				return;
			}
			
			JSONArray components = jsonObject.getJSONArray("components");
			
			JSONObject jo = components.getJSONObject(0);
			int components_count = components.length();
			
			String component_name = jo.getString("name");
			String description = jo.getString("description");
			String version = jo.getString("version");
			String url = jo.getString("url");
			String versionID = jo.getString("versionID");
			
			baseUrl = url;
			try
			{
				URI uri = new URI(baseUrl);
				
				if ("http".equalsIgnoreCase(uri.getScheme()))
				{
					// Applied only when the URI scheme is http; a URI syntax error is ignored and
					// baseUrl stays as received.
					baseUrl = baseUrl.replace("http", "https");
				}
			}
			catch (Exception e)
			{
			}
			String currentApkVersion = AppUtils.getSwVersion();
			
			ShortNameLogger.info(TAG, "version check result: " + version);
			if (version.equals(currentApkVersion) || baseUrl == null)
			{
				ShortNameLogger.info(TAG, "no new version");
				sendNoUpdateEvent(isManual);
				if (!isManual)
				{
					boolean b = verifyHotaFiles();
					if (!b)
					{
						clearAllFiles();
					}
				}
			}
			else
			{
				ShortNameLogger.info(TAG, "find new version");
				
				// An aborted check returns before storing the version or starting any download.
				if (checkAborted)
				{
					return;
				}
				saveCloudVersion(version);
				downloadFile(isManual);
			}
		}
		catch (JSONException e)
		{
			ShortNameLogger.logException(TAG, "error: ", e);
			// A malformed response clears the new-version flag and sends 12291 for manual and
			// automatic checks alike.
			AppUtils.putPreference("HAS_NEW_VERSION", false);
			AppUtils.sendEvent(new Event(12291));
		}
	}
	
	private void sendNoUpdateEvent(boolean isManual)
	{
		// The flag is cleared in both modes; the event code is 12296 for automatic and 12299 for
		// manual checks.
		AppUtils.putPreference("HAS_NEW_VERSION", false);
		
		Event event;
		if (!isManual)
		{
			event = new Event(12296);
		}
		else
		{
			event = new Event(12299);
		}
		AppUtils.sendEvent(event);
	}
	
	/**
	 * get handler
	 *
	 * @return handler
	 */
	public static Handler getHandler(HOTAService hotaService) {
		// Returns the handler that runs the check tasks; this and the static helpers below let
		// other classes reach a given service's private methods and fields.
		return hotaService.handler;
	}
	
	public static boolean callUnzipFirmware(HOTAService hotaService, String name) {
		return hotaService.unzipFirmware(name);
	}
	
	public static String getHotaFirmwareName(HOTAService hotaService) {
		return hotaService.hotaFirmwareName;
	}
	
	public static String getChangeLogUrl(HOTAService hotaService) {
		return hotaService.changeLogUrl;
	}
	
	public static String getChangeLogName(HOTAService hotaService) {
		return hotaService.changeLogName;
	}
	
	public static void callParseCotaResponse(HOTAService hotaService, final String result, final boolean isManual) {
		hotaService.parseCotaResponse(result, isManual);
	}
	
	public static String getTag() {
		return TAG;
	}
	
	public static void callParseComponentsJson(HOTAService hotaService, String result, boolean isManual) {
		hotaService.parseComponentsJson(result, isManual);
	}
	
	public static void callSendFindNewVersionEvent(HOTAService hotaService, boolean isManual) {
		hotaService.sendFindNewVersionEvent(isManual);
	}
	
	public static boolean callLoadChangeLog(HOTAService hotaService, File file) {
		return hotaService.loadChangeLog(file);
	}
	
	public static boolean isCheckAborted(HOTAService hotaService) {
		return hotaService.checkAborted;
	}
	
	public static boolean callHandleVersionCheckResult(HOTAService hotaService, File file, boolean isManual) {
		return hotaService.handleVersionCheckResult(file, isManual);
	}
	
	public static int getFirmwareSize(HOTAService hotaService) {
		return hotaService.firmwareSize;
	}
	
	public static void callClearFilesDir(HOTAService hotaService) {
		// Clears the download dir through clearAllFiles, not the internal files dir handled by
		// deleteCotaLocalFiles.
		hotaService.clearAllFiles();
	}
	
	public static boolean callVerifyHotaFiles(HOTAService hotaService) {
		return hotaService.verifyHotaFiles();
	}
	
	public static void callDownloadChangeLogFile(HOTAService hotaService, boolean isManual) {
		hotaService.downloadChangeLogFile(isManual);
	}
	
	public static void callSendNoUpdateEvent(HOTAService hotaService, boolean isManual) {
		hotaService.sendNoUpdateEvent(isManual);
	}
	
	public static boolean callIsNetworkAvailable(HOTAService hotaService) {
		return hotaService.isNetworkAvailable();
	}
	
	public static boolean isDownloadCanceled(HOTAService hotaService) {
		return hotaService.downloadCanceled;
	}
	
	public static int setDownloadState(HOTAService hotaService, int state) {
		// Returns the value just assigned.
		return hotaService.downloadState = state;
	}
	
	public static String callGetUpdateCotaParaFileName(HOTAService hotaService) {
		return hotaService.updateCotaParaFileName;
	}
	
	public static boolean callUnzipHotaFirmware(HOTAService hotaService, String name) {
		// Reaches unzipFirmwareFile, while callUnzipFirmware reaches unzipFirmware.
		return hotaService.unzipFirmwareFile(name);
	}
	
	public static long setDownloadedBytes(HOTAService hotaService, long downloadedBytes) {
		// Overwrites the resume offset and returns the new value.
		return hotaService.downloadedBytes = downloadedBytes;
	}
	
	public static int getDownloadState(HOTAService hotaService) {
		return hotaService.downloadState;
	}
	
	public static boolean callVerifyCotaFiles(HOTAService hotaService) {
		return hotaService.verifyCotaFiles();
	}
	
	public static String setChangeLogUrl(HOTAService hotaService, String url) {
		return hotaService.changeLogUrl = url;
	}
	
	public static boolean callParseDownloadFileList(HOTAService hotaService, File file) {
		return hotaService.parseDownloadFileList(file);
	}
}
