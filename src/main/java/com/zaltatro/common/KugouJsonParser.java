/*
 * Turns JSON response strings about songs, albums, playlists, ranks, radio stations, lyrics and
 * membership into smaller JSONObjects that keep only chosen fields. Most methods follow one path:
 * parse the text, copy status and error_code, and only when status is 1 copy a fixed set of keys
 * from data. Many keys are renamed along the way so results share one vocabulary, such as
 * filesize, filename, hash, duration and album_id, with each list under info. No state is shared,
 * so the static methods can be called in any order, and a JSONException anywhere gives null
 * instead of a partial result.
 */
package com.zaltatro.common;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KugouJsonParser {

	/**
	 * Nothing is set up here; every method is static and reads only its argument.
	 */
	public KugouJsonParser() {
	}

	/**
	 * Keeps data.total and, for each entry of data.info, the six keys filesize, bitrate, filename,
	 * extname, hash and duration under their own names. Every entry must hold all six: a single
	 * missing key makes get throw, and the whole call returns null rather than a shorter list.
	 */
	public static JSONObject parseFileList(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject localJSONObject2 = new JSONObject();
			// The cast needs status parsed as an Integer; a quoted "1" or a number outside int
			// range arrives as another type, and that ClassCastException is not caught by the
			// JSONException handler below.
			int status = (Integer)json.get("status");
			localJSONObject2.put("status", status);
			// status and error_code are copied whatever the status, so a failed response like
			// {"status":0,"error_code":5} comes back as just those two keys with no data key.
			localJSONObject2.put("error_code",json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				data_new.put("total",data.get("total"));
				// Going through toString and parsing again builds a new array from whatever info
				// holds: an array is copied through its text, a string holding array text is
				// parsed, and a JSON null becomes "null", which throws and so yields null.
				JSONArray info = new JSONArray(data.get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject file = new JSONObject();
					file.put("filesize", item.get("filesize"));
					file.put("bitrate", item.get("bitrate"));
					file.put("filename", item.get("filename"));
					file.put("extname", item.get("extname"));
					file.put("hash", item.get("hash"));
					file.put("duration", item.get("duration"));
					// Entries keep the order of the input array, and an empty info gives an empty
					// info.
					info_new.put(file);
				}
				data_new.put("info", info_new);
				localJSONObject2.put("data",data_new);
			}
			return localJSONObject2;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	public static void logException(Exception paramException) {
		paramException.toString();
	}

	/**
	 * Same status handling as parseFileList, but each data.info entry keeps the seven playlist
	 * keys specialid through songcount, all required and unrenamed.
	 */
	public static JSONObject parseSpecialList(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));		
			if (status == 1)
			{
				JSONObject data_new = new JSONObject();
				// data is looked up twice instead of once; both lookups return the same object,
				// since nothing changes it in between.
				data_new.put("total", json.getJSONObject("data").get("total"));
				JSONArray info = new JSONArray(json.getJSONObject("data").get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i=0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject object = new JSONObject();
					object.put("specialid",item.get("specialid"));
					object.put("specialname",item.get("specialname"));
					object.put("intro",item.get("intro"));
					object.put("imgurl",item.get("imgurl"));
					object.put("collectcount",item.get("collectcount"));
					object.put("playcount",item.get("playcount"));
					object.put("songcount",item.get("songcount"));
					info_new.put(object);
				}
				data_new.put("info", info_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}

	/**
	 * Keeps only the four summary values userid, listid, list_ver and count from data, with no
	 * per-song array; parseUserListSongs reads the same four plus the song list.
	 */
	public static JSONObject parseUserListInfo(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));		
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//userid
				data_new.put("userid", data.get("userid"));
				//listid
				data_new.put("listid", data.get("listid"));
				//list_ver
				data_new.put("list_ver", data.get("list_ver"));
				//count
				data_new.put("count", data.get("count"));			
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}

	public static JSONObject parseUserListSongs(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//userid
				data_new.put("userid", data.get("userid"));
				//listid
				data_new.put("listid", data.get("listid"));	
				//list_ver
				data_new.put("list_ver", data.get("list_ver"));
				//count
				data_new.put("count", data.get("count"));			
				// Each entry must hold fileid, name, hash, album_id, sort and code, or the call
				// returns null.
				JSONArray info = new JSONArray(data.get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject inner = new JSONObject();
					inner.put("fileid", item.get("fileid"));
					// The input calls this name; storing it as filename lets song entries share
					// the key used by the file-list parsers.
					inner.put("filename", item.get("name"));
					inner.put("hash", item.get("hash"));
					inner.put("album_id", item.get("album_id"));
					inner.put("sort", item.get("sort"));
					inner.put("code", item.get("code"));
					info_new.put(inner);
				}
				data_new.put("info", info_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	} 
	
	/**
	 * Adds paging to the four user-list summary values, so a reply with page 2 and pagesize 30
	 * keeps both numbers next to count.
	 */
	public static JSONObject parseCollectedSongs(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//userid
				data_new.put("userid", data.get("userid"));
				//listid
				data_new.put("listid", data.get("listid"));
				//list_ver
				data_new.put("list_ver", data.get("list_ver"));
				//count
				data_new.put("count", data.get("count"));
				//page
				data_new.put("page", data.get("page"));
				//pagesize
				data_new.put("pagesize", data.get("pagesize"));			
				// Each entry is renamed into the shared vocabulary: size to filesize, name to
				// filename, timelen to duration and collecttime to collect_time, while fileid,
				// bitrate, hash, album_id and sort keep their names.
				JSONArray info = new JSONArray(data.get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject inner = new JSONObject();
					inner.put("fileid", item.get("fileid"));
					inner.put("filesize", item.get("size"));
					inner.put("bitrate", item.get("bitrate"));
					inner.put("filename", item.get("name"));
					inner.put("hash", item.get("hash"));
					inner.put("duration", item.get("timelen"));
					inner.put("album_id", item.get("album_id"));
					inner.put("sort", item.get("sort"));
					inner.put("collect_time", item.get("collecttime"));
					info_new.put(inner);
				}
				data_new.put("info", info_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}

	/**
	 * The list arrives under collections and is stored as info, so callers read every list result
	 * under the same key.
	 */
	public static JSONObject parseCollections(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));		
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//total
				data_new.put("total", data.get("total"));
				JSONArray info = new JSONArray(data.get("collections").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject inner = new JSONObject();
					inner.put("collection_id", item.get("collection_id"));
					inner.put("collection_name", item.get("collection_name"));
					inner.put("count", item.get("count"));
					inner.put("cover", item.get("cover"));
					inner.put("type", item.get("type"));
					inner.put("publish_date", item.get("publish_date"));
					info_new.put(inner);
				}
				data_new.put("info", info_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}	
	
	/**
	 * Reads song_list_size as total and song_list as the entries. Unlike the other list parsers,
	 * three fields are optional and get defaults instead of failing the call.
	 */
	public static JSONObject parseSongListWithRemark(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//total
				data_new.put("total", data.get("song_list_size"));
				JSONArray info = new JSONArray(data.get("song_list").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject inner = new JSONObject();
					// Required keys are renamed: file_size to filesize and, further down,
					// time_length to duration.
					inner.put("filesize", item.get("file_size"));
					inner.put("bitrate", item.get("bitrate"));
					inner.put("filename", item.get("filename"));
					inner.put("extname", item.get("extname"));
					inner.put("hash", item.get("hash"));
					// A missing album_audio_remark gives an empty remark instead of a null result.
					String audio_remark = "";
					if(item.has("album_audio_remark"))
						audio_remark = item.getString("album_audio_remark");
					inner.put("remark", audio_remark);
					inner.put("duration", item.get("time_length"));
					// On Android's org.json getString turns a numeric album_id such as 456 into
					// "456", which parseInt turns back into 456; an absent key or an empty text
					// both end as "0" and store 0.
					String album_id = "0";
					if(item.has("album_id"))
						album_id = item.getString("album_id");
					if(album_id.length() == 0)
						album_id = "0";
					// Text that is not a number, including "null" from a JSON null, makes parseInt
					// throw NumberFormatException, which the JSONException handler does not catch.
					inner.put("album_id", Integer.parseInt(album_id));
					// A missing sizable_cover is stored as an empty imgurl.
					String imgurl = "";
					if(item.has("sizable_cover"))
						imgurl = item.getString("sizable_cover");
					inner.put("imgurl", imgurl);
					info_new.put(inner);
				}
				data_new.put("info", info_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Copies ten album fields, renaming albumname, singername, sextype, songcount and collectcount
	 * into snake case, and keeping albumid, singerid, intro, imgurl and publishtime as they are.
	 */
	public static JSONObject parseAlbumInfo(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));		
			if (status == 1)
			{
				// getString turns a JSON null data into the text "null", so a successful status
				// with no album stores data as an empty string instead of throwing in
				// getJSONObject; callers must check for a string before reading data as an object.
				if("null".equals(json.getString("data")))
					j_new.put("data", "");
				else {
					JSONObject data = json.getJSONObject("data");
					JSONObject data_new = new JSONObject();				
					//albumid
					data_new.put("albumid", data.get("albumid"));
					//albumname
					data_new.put("album_name", data.get("albumname"));			
					//singerid
					data_new.put("singerid", data.get("singerid"));
					//singername
					data_new.put("singer_name", data.get("singername"));			
					//sextype
					data_new.put("sex_type", data.get("sextype"));
					//intro
					data_new.put("intro", data.get("intro"));
					//imgurl
					data_new.put("imgurl", data.get("imgurl"));
					//publishtime
					data_new.put("publishtime", data.get("publishtime"));
					//songcount
					data_new.put("song_count", data.get("songcount"));
					//collectcount
					data_new.put("collect_count", data.get("collectcount"));
					j_new.put("data", data_new);
				}			
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Copies ten song fields from data, renaming singername, choricsinger, songname and filename
	 * into snake case; every field is required and there is no list.
	 */
	public static JSONObject parseSongInfo(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));		
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//singerid
				data_new.put("singerid", data.get("singerid"));
				//singername
				data_new.put("singer_name", data.get("singername"));			
				//choricsinger
				data_new.put("choric_singer", data.get("choricsinger"));
				//songname
				data_new.put("song_name", data.get("songname"));
				//intro
				data_new.put("intro", data.get("intro"));
				//imgurl
				data_new.put("imgurl", data.get("imgurl"));
				//filename
				data_new.put("file_name", data.get("filename"));
				//duration
				data_new.put("duration", data.get("duration"));
				//bitrate
				data_new.put("bitrate", data.get("bitrate"));
				//filesize
				data_new.put("filesize", data.get("filesize"));
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Reads and writes the same keys as parseSpecialList, so for the same input both return the
	 * same shape.
	 */
	public static JSONObject parseSpecialListWithPlayCount(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = new JSONObject();
				data.put("total", json.getJSONObject("data").get("total"));
				JSONArray info = new JSONArray(json.getJSONObject("data").get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i=0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject object = new JSONObject();
					//specialid
					object.put("specialid",item.get("specialid"));
					//specialname
					object.put("specialname",item.get("specialname"));
					//intro
					object.put("intro",item.get("intro"));
					//imgurl
					object.put("imgurl",item.get("imgurl"));
					//collectcount
					object.put("collectcount",item.get("collectcount"));
					//playcount
					object.put("playcount",item.get("playcount"));
					object.put("playcount",item.get("playcount"));
					//songcount
					object.put("songcount",item.get("songcount"));
					info_new.put(object);
				}
				data.put("info", info_new);
				j_new.put("data", data);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}	
	
	
	/**
	 * Like parseFileList with remark and album_id added; both are required here, whereas
	 * parseFileListOptionalRemark lets remark be absent.
	 */
	public static JSONObject parseFileListWithRemark(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject localJSONObject2 = new JSONObject();
			int status = (Integer)json.get("status");
			localJSONObject2.put("status", status);
			localJSONObject2.put("error_code",json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				data_new.put("total",data.get("total"));
				JSONArray info = new JSONArray(data.get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject file = new JSONObject();
					file.put("filesize", item.get("filesize"));
					file.put("bitrate", item.get("bitrate"));
					file.put("filename", item.get("filename"));
					file.put("extname", item.get("extname"));
					file.put("hash", item.get("hash"));
					file.put("remark", item.get("remark"));
					file.put("duration", item.get("duration"));
					file.put("album_id", item.get("album_id"));
					info_new.put(file);
				}
				data_new.put("info", info_new);
				localJSONObject2.put("data",data_new);
			}
			return localJSONObject2;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Does not look at status: it reads data.content straight away, so a reply without data or
	 * content returns null.
	 */
	public static JSONObject parseLyric(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject data = json.getJSONObject("data");
			// Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
			// IllegalArgumentException, which is not caught here.
			byte [] content = Base64.decode(data.getString("content"),0);
			// The decoded bytes are read with the platform default charset, and the text is
			// returned as the only key, lyric.
			String s = new String(content);
			JSONObject j_new = new JSONObject();
			j_new.put("lyric", s);
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}	
	}
	
	public static JSONObject parseFileListOptionalRemark(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//total
				data_new.put("total", data.get("total"));
				JSONArray info = new JSONArray(data.get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject inner = new JSONObject();
					inner.put("filesize", item.get("filesize"));
					inner.put("bitrate", item.get("bitrate"));
					inner.put("filename", item.get("filename"));
					inner.put("extname", item.get("extname"));
					inner.put("hash", item.get("hash"));
					String audio_remark = "";
					if(item.has("remark"))
						audio_remark = item.getString("remark");
					inner.put("remark", audio_remark);
					inner.put("duration", item.get("duration"));
					inner.put("album_id", item.get("album_id"));
					info_new.put(inner);
				}
				data_new.put("info", info_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Adds data.timestamp to total. Each rank entry must carry seven fields from rankid to
	 * rankname, plus at most one of two nested arrays.
	 */
	public static JSONObject parseRankList(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject localJSONObject2 = new JSONObject();
			int status = (Integer)json.get("status");
			localJSONObject2.put("status", status);
			localJSONObject2.put("error_code",json.get("error_code"));
			if (status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				data_new.put("total",data.get("total"));
				data_new.put("timestamp",data.get("timestamp"));
				JSONArray info = new JSONArray(data.get("info").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject file = new JSONObject();
					file.put("rankid",item.get("rankid"));
					file.put("ranktype",item.get("ranktype"));
					file.put("intro",item.get("intro"));
					file.put("update_frequency",item.get("update_frequency"));
					file.put("imgurl",item.get("imgurl"));
					file.put("bannerurl",item.get("bannerurl"));
					file.put("rankname",item.get("rankname"));
					//songinfo
					if(item.has("songinfo"))
					{
						// When both songinfo and albuminfo are present only songinfo is kept; when
						// neither is, the entry has no nested list. The array is stored whole,
						// without picking fields from its items.
						JSONArray songs = item.getJSONArray("songinfo");
						file.put("songinfo",songs);
					}
					//albuminfo
					else if(item.has("albuminfo"))
					{
						// getJSONArray needs an array here; any other value throws and the whole
						// call returns null.
						JSONArray albums = item.getJSONArray("albuminfo");
						file.put("albuminfo",albums);
					}
					info_new.put(file);
				}
				data_new.put("info", info_new);
				localJSONObject2.put("data",data_new);
			}
			return localJSONObject2;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Here data is itself the array of stations, with no total, so the result stores a JSONArray
	 * under data instead of an object holding info.
	 */
	public static JSONObject parseFmList(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject localJSONObject2 = new JSONObject();
			int status = (Integer)json.get("status");
			localJSONObject2.put("status", status);
			localJSONObject2.put("error_code",json.get("error_code"));
			if (status == 1)
			{
				// Each station must carry all ten fields, copied under their own names.
				JSONArray info = new JSONArray(json.get("data").toString());
				JSONArray info_new = new JSONArray();
				for(int i = 0;i < info.length();i++)
				{
					JSONObject item = info.getJSONObject(i);
					JSONObject file = new JSONObject();
					file.put("description",item.get("description"));
					file.put("fmtype",item.get("fmtype"));
					file.put("classid",item.get("classid"));
					file.put("imgurl_size",item.get("imgurl_size"));
					file.put("banner",item.get("banner"));
					file.put("imgurl",item.get("imgurl"));
					file.put("fmid",item.get("fmid"));
					file.put("banner_size",item.get("banner_size"));
					file.put("classname",item.get("classname"));
					file.put("fmname",item.get("fmname"));
					info_new.put(file);
				}
				localJSONObject2.put("data",info_new);
			}
			return localJSONObject2;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Parses the whole text without filtering or checking status; only malformed text gives null.
	 */
	public static JSONObject parseJsonObject(String jsonData){
		try {
			return new JSONObject(jsonData);
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Keeps total, page and pagesize, and moves data.lists to info.
	 */
	public static JSONObject parseAlbumList(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			//data
			if(status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//total
				data_new.put("total", data.get("total"));
				//page
				data_new.put("page", data.get("page"));
				//pagesize
				data_new.put("pagesize", data.get("pagesize"));
				JSONArray lists = new JSONArray(data.get("lists").toString());
				JSONArray lists_new = new JSONArray();
				for(int i=0;i < lists.length();i++){
					JSONObject item = lists.getJSONObject(i);
					JSONObject album = new JSONObject();
					// albumid, singerid and songcount are renamed to album_id, singer_id and
					// song_count; albumname keeps its name.
					album.put("album_id", item.get("albumid"));
					album.put("albumname", item.get("albumname"));
					album.put("img", item.get("img"));
					album.put("intro", item.get("intro"));
					album.put("publish_time", item.get("publish_time"));
					album.put("singer_id", item.get("singerid"));
					album.put("singer", item.get("singer"));
					album.put("language", item.get("language"));
					album.put("song_count", item.get("songcount"));
					lists_new.put(album);
				}
				data_new.put("info", lists_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Source entries use capitalized keys that are mapped to the lowercase shared names, e.g.
	 * FileHash to hash and TimeLength to duration.
	 */
	public static JSONObject parseCapitalizedFileSearch(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			//data
			if(status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//total
				data_new.put("total", data.get("total"));
				//page
				data_new.put("page", data.get("page"));
				//pagesize
				data_new.put("pagesize", data.get("pagesize"));
				JSONArray lists = new JSONArray(data.get("lists").toString());
				JSONArray lists_new = new JSONArray();
				for(int i=0;i < lists.length();i++){
					JSONObject item = lists.getJSONObject(i);
					JSONObject file = new JSONObject();
					file.put("filesize", item.get("FileSize"));
					// This reader wants BitRate and TimeLength; parseSongSearchResult wants
					// Bitrate and Duration instead, so each method fails with null on the other's
					// entries.
					file.put("bitrate", item.get("BitRate"));
					file.put("filename", item.get("FileName"));
					file.put("extname", item.get("ExtName"));
					file.put("hash", item.get("FileHash"));
					file.put("duration", item.get("TimeLength"));
					file.put("album_id", item.get("AlbumID"));
					lists_new.put(file);
				}
				data_new.put("info", lists_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Same output keys as parseCapitalizedFileSearch, read from differently spelled source keys
	 * for bitrate and duration.
	 */
	public static JSONObject parseSongSearchResult(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			//data
			if(status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//total
				data_new.put("total", data.get("total"));
				//page
				data_new.put("page", data.get("page"));
				//pagesize
				data_new.put("pagesize", data.get("pagesize"));
				JSONArray lists = new JSONArray(data.get("lists").toString());
				JSONArray lists_new = new JSONArray();
				for(int i=0;i < lists.length();i++){
					JSONObject item = lists.getJSONObject(i);
					JSONObject file = new JSONObject();
					file.put("filesize", item.get("FileSize"));
					file.put("bitrate", item.get("Bitrate"));
					file.put("filename", item.get("FileName"));
					file.put("extname", item.get("ExtName"));
					file.put("hash", item.get("FileHash"));
					file.put("duration", item.get("Duration"));
					file.put("album_id", item.get("AlbumID"));
					lists_new.put(file);
				}
				data_new.put("info", lists_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}	
	}
	
	/**
	 * Ten playlist search fields are copied, with specialid renamed to special_id; the count keys
	 * keep their underscored names.
	 */
	public static JSONObject parseSpecialSearchResult(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject j_new = new JSONObject();
			//status
			int status = (Integer) json.get("status");
			j_new.put("status", status);
			j_new.put("error_code", json.get("error_code"));
			//data
			if(status == 1)
			{
				JSONObject data = json.getJSONObject("data");
				JSONObject data_new = new JSONObject();
				//total
				data_new.put("total", data.get("total"));
				//page
				data_new.put("page", data.get("page"));
				//pagesize
				data_new.put("pagesize", data.get("pagesize"));
				JSONArray lists = new JSONArray(data.get("lists").toString());
				JSONArray lists_new = new JSONArray();
				for(int i=0;i < lists.length();i++){
					JSONObject item = lists.getJSONObject(i);
					JSONObject special = new JSONObject();
					special.put("special_id", item.get("specialid"));
					special.put("specialname", item.get("specialname"));
					special.put("img", item.get("img"));
					special.put("intro", item.get("intro"));
					special.put("publish_time", item.get("publish_time"));
					special.put("nickname", item.get("nickname"));
					special.put("song_count", item.get("song_count"));
					special.put("play_count", item.get("play_count"));
					special.put("collect_count", item.get("collect_count"));
					special.put("total_play_count", item.get("total_play_count"));
					lists_new.put(special);
				}
				data_new.put("info", lists_new);
				j_new.put("data", data_new);
			}
			return j_new;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	/**
	 * Does the same as parseJsonObject: the parsed object in full, or null for malformed text.
	 */
	public static JSONObject parseJsonOrNull(String jsonData){
		try {
			return new JSONObject(jsonData);
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
	
	
	/**
	 * Unlike the other status parsers, a status other than 1 returns null, so callers cannot tell
	 * a refused request from malformed text and never see error_code.
	 */
	public static JSONObject parseVipInfo(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			JSONObject localJSONObject2 = new JSONObject();
			JSONObject vip_info = null;
			int status = (Integer)json.get("status");
			localJSONObject2.put("status", status);
			localJSONObject2.put("error_code",json.get("error_code"));
			if (status == 1)
			{
				// data is parsed again from its text, so either an object or a string holding
				// object text is accepted.
				vip_info = new JSONObject(json.get("data").toString());
			}
			else {
				return null;
			}
				// vip_info is set at this point, because the only other branch has already
				// returned; is_vip, vip_begin_time and vip_end_time are all required.
				JSONObject vip_info_new = new JSONObject();
				vip_info_new.put("is_vip", vip_info.get("is_vip"));
				vip_info_new.put("vip_begin_time", vip_info.get("vip_begin_time"));
				vip_info_new.put("vip_end_time", vip_info.get("vip_end_time"));
				localJSONObject2.put("data",vip_info_new);
			return localJSONObject2;
		} catch (JSONException e) {
			e.printStackTrace();
			logException(e);
			return null;
		}
	}
}
