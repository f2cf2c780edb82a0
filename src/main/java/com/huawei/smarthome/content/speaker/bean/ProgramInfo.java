/*
 * Carries one program's metadata as a plain data bean: fastjson fills the public fields and maps
 * the JSON keys token, title, hiresType, resName and intro onto programId, programName, hiResType,
 * resourceName and introduction. Each accessor pair only returns or assigns its field, with no
 * checks. copy() builds a shallow duplicate of a chosen subset of fields. equals compares eleven
 * fields while hashCode hashes programId alone, so equal objects always hash alike. The only
 * reference fields that start non-null are currentQuality, set to "normal", and slotValues, an
 * empty map.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayStatus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Program Info
 *
 */
public class ProgramInfo implements IDataBean {
    /**
     * Initial capacity passed to the HashMap behind slotValues; getDefaultSlotSize() returns the
     * same value.
     */
    public static final int DEFAULT_SLOT_SIZE = 16;

    /**
     * Song size.
     */
    public long size;

    /**
     * Program id : song code [NOTE: Token will assign to this value]
     */
    @JSONField(name = "token")
    public String programId;

    /**
     * Program category
     */
    public int type = 0;

    /**
     * Neither provider nor crowd is carried by copy() or read by equals; only their accessors
     * touch them.
     */
    public String provider;
    public String crowd;

    /**
     * The setter stores the caller's list itself, so later changes to that list show up here too.
     */
    public List<String> artistIds;

    /**
     * status is carried by copy(), but detailStatus is not and starts null in a copy.
     */
    public String status;

    public String detailStatus;

    /**
     * deviceType and deviceTypes are stored independently; nothing here keeps the single value and
     * the list in step.
     */
    public String deviceType;
    public List<String> deviceTypes;

    public String contentType;
    public String recEngine;
    /**
     * Defaults to 0 when the JSON omits it, since it is a primitive int.
     */
    public int recStrategy;

    public List<String> versions;

    public String subTitle;

    /**
     * program title : song name [NOTE: Title will assign to this value]
     */
    @JSONField(name = "title")
    public String programName;

    /**
     * Singer name
     */
    public String artistName;

    /**
     * Current time length
     */
    public String timeLength;

    /**
     * copy() hands the same PrivilegeSongInfo instance to the duplicate, so both objects share it.
     */
    public PrivilegeSongInfo privilegeSongInfo;

    /**
     * Kept apart from isPrivilegeChecked: copy() carries that flag but not this int, which resets
     * to 0 in a copy.
     */
    public int privilege;

    /**
     * Content url
     */
    public String url;

    /**
     * Backup url
     */
    public String backupUrl;

    /**
     * Album name
     */
    public String albumName;

    /**
     * Album ID
     */
    public String albumId;

    /**
     * Song code
     */
    public String songCode;

    /**
     * Current play quality, "normal" by default
     */
    public String currentQuality = "normal";

    /**
     * Kept apart from programName, which the "title" key fills; copy() does not carry it.
     */
    public String realProgramName;

    /**
     * copy() carries both secretKey and iv to the duplicate.
     */
    public String secretKey;
    public String iv;

    /**
     * Starts false; copy() carries it.
     */
    public boolean isPrivilegeChecked;

    /**
     * One of the two boolean flags that equals compares; copy() carries it, so it matches in a
     * duplicate.
     */
    public boolean isIotBlocked;


    /**
     * Highest quality
     */
    public String highestQuality;

    /**
     * IsVipSong
     */
    public boolean isVipSong;

    /**
     * Lyric address
     */
    public String lyricAddress;

    /**
     * Carried by copy() together with lyricAddress.
     */
    public String lyricContent;

    public String releaseTime;

    /**
     * Compared in equals but not carried by copy(), so a copy of an object whose times is 3 has
     * times 0 and does not equal its source.
     */
    public int times;

    /**
     * Play Status
     */
    public PlayStatus mPlayStatus;
    /**
     * Not carried by copy(); the duplicate's imageInfo starts null.
     */
    public String imageInfo;

    /**
     * Primitive with an explicit 0 default, the same value Java would assign anyway.
     */
    public int section = 0;

    /**
     * Carried by copy(); a float, so a JSON number is stored at float precision.
     */
    public float popularity = 0;

    /**
     * Stored as raw text; nothing in this class parses or checks it.
     */
    public String urlExpirationDate;

    public String sampleRate;

    public String mediaFileType;

    public String memberType;

    /**
     * high resolution music or not
     */
    @JSONField(name = "hiresType")
    public String hiResType;

    public String songInfo;

    public String backupImageInfo;

    /**
     * The setter's parameter has the same name, so it assigns through this.sn.
     */
    public int sn;

    /**
     * A nested list of the same type; copy() shares this list reference, so adding to it through
     * either instance is seen by both.
     */
    public List<ProgramInfo> songList;

    public String backgroundPicture;

    public String tagName;

    public String fileId;
    public String flowId;
    public String logoType;
    /**
     * blockType is an int while logoType is a String; only logoType is carried by copy().
     */
    public int blockType;
    /**
     * Held as a String, not a number, so callers must parse it themselves.
     */
    public String totalCount;
    public boolean isSinglePurchase;
    public boolean isFilter;
    public String recallName;
    public int failProcess;
    public String bitrate;
    /**
     * Held by reference; not carried by copy().
     */
    public PlayContext playContext;
    public String updateFrequency;
    public String duration;
    /**
     * Compared in equals but not carried by copy(), so a copy equals its source only when the
     * source's cpName is null.
     */
    public String cpName;
    public String listId;

    /**
     * File name
     */
    @JSONField(name = "resName")
    public String resourceName;


    /**
     * Fills introduction from the JSON key "intro".
     */
    @JSONField(name = "intro")
    public String introduction;

    /**
     * Separate from currentQuality; equals reads currentQuality only, so two objects differing
     * just in playQuality still compare equal.
     */
    public String playQuality;

    /**
     * current program filter match degree
     */
    public double matchDegree;

    /**
     * Stored as raw text with no parsing here.
     */
    public String createTime;

    /**
     * The accessor pair is isSelf()/setSelf rather than get/set.
     */
    public boolean isSelf;

    /**
     * program slot's attribute
     */
    public Map<String, String> slotValues = new HashMap<>(DEFAULT_SLOT_SIZE);

    /**
     *  current program calculated matchdegree flag
     */
    public boolean isCalculatedMatchDegree = false;

    /**
     * Stores only the url; every other field keeps its initializer, so type is 0, currentQuality
     * is "normal" and slotValues is a fresh empty map.
     */
    public ProgramInfo(String url) {
        this.url = url;
    }

    /**
     * Delegates to the String constructor, leaving url null; the cast names the argument's type
     * for that call.
     */
    public ProgramInfo() {
        this((String)null);
    }

    /**
     * Copies the main program attributes into a new instance
     *
     * @return ProgramInfo
     */
    public ProgramInfo copy() {
        // Built through the no-arg constructor, so any field not set below keeps its default, for
        // example a new empty slotValues map rather than the source's map.
        ProgramInfo programInfo = new ProgramInfo();
        programInfo.setSize(size);
        programInfo.setProgramId(programId);
        programInfo.setType(type);
        programInfo.setProgramName(programName);
        programInfo.setArtistName(artistName);
        programInfo.setTimeLength(timeLength);
        // Assigns the same reference, so the copy and the source share one PrivilegeSongInfo.
        programInfo.setPrivilegeSongInfo(privilegeSongInfo);
        programInfo.setUrl(url);
        programInfo.setBackupUrl(backupUrl);
        programInfo.setAlbumName(albumName);
        programInfo.setResourceName(resourceName);
        programInfo.setAlbumId(albumId);
        // Copied explicitly because the new instance otherwise keeps "normal" even when the source
        // plays another quality.
        programInfo.setCurrentQuality(currentQuality);
        programInfo.setPrivilegeChecked(isPrivilegeChecked);
        programInfo.setIotBlocked(isIotBlocked);
        programInfo.setHighestQuality(highestQuality);
        programInfo.setVipSong(isVipSong);
        programInfo.setLyricAddress(lyricAddress);
        programInfo.setLyricContent(lyricContent);
        programInfo.setReleaseTime(releaseTime);
        programInfo.setPopularity(popularity);
        programInfo.setSongCode(songCode);
        programInfo.setSampleRate(sampleRate);
        programInfo.setMediaFileType(mediaFileType);
        programInfo.setMemberType(memberType);
        programInfo.setHiResType(hiResType);
        programInfo.setTagName(tagName);
        // Shares the source's list instead of duplicating it.
        programInfo.setSongList(songList);
        programInfo.setLogoType(logoType);
        programInfo.setStatus(status);
        programInfo.setIv(iv);
        // secretKey and iv are the last two fields copied; fields such as cpName, times, status
        // details and playContext are left at their defaults.
        programInfo.setSecretKey(secretKey);
        return programInfo;
    }


    /**
     * equals
     *
     * @param obj obj
     * @return equals or not
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference is always equal, skipping the field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; subclasses of
        // ProgramInfo pass this check.
        if (!(obj instanceof ProgramInfo)) {
            return false;
        }
        ProgramInfo programInfo = (ProgramInfo) obj;
        // True only when all eleven fields match; for two objects with programId "a" and
        // currentQuality "normal" versus "high", the currentQuality test is true, so the result is
        // false.
        return !(!Objects.equals(programId, programInfo.getProgramId())
                || !Objects.equals(albumId, programInfo.getAlbumId())
                || !Objects.equals(programName, programInfo.getProgramName())
                || !Objects.equals(albumName, programInfo.getAlbumName())
                || !Objects.equals(url, programInfo.getUrl())
                || !Objects.equals(cpName, programInfo.getCpName())
                || !Objects.equals(currentQuality, programInfo.getCurrentQuality())
                || times != programInfo.getTimes()
                || type != programInfo.getType()
                || isVipSong != programInfo.isVipSong()
                || isIotBlocked != programInfo.isIotBlocked());
    }

    /**
     * Uses programId alone, which equals also requires to match, so equal objects always share a
     * hash code.
     */
    @Override
    public int hashCode() {
        // Objects with the same programId but different qualities get the same hash yet are not
        // equal; a null programId hashes to 31.
        return Objects.hash(programId);
    }

    public List<String> getVersions() {
        return versions;
    }

    public void setVersions(List<String> versions1) {
        versions = versions1;
    }


    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider1) {
        provider = provider1;
    }

    public String getCrowd() {
        return crowd;
    }

    public void setCrowd(String crowd1) {
        crowd = crowd1;
    }



    public String getStatus() {
        return status;
    }

    public void setStatus(String status1) {
        status = status1;
    }

    public String getDetailStatus() {
        return detailStatus;
    }

    public void setDetailStatus(String detailStatus1) {
        detailStatus = detailStatus1;
    }


    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType1) {
        deviceType = deviceType1;
    }

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }

    public void setDeviceTypes(List<String> deviceTypes1) {
        deviceTypes = deviceTypes1;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType1) {
        contentType = contentType1;
    }

    public String getRecEngine() {
        return recEngine;
    }

    public void setRecEngine(String recEngine1) {
        recEngine = recEngine1;
    }

    public int getRecStrategy() {
        return recStrategy;
    }

    public void setRecStrategy(int recStrategy1) {
        recStrategy = recStrategy1;
    }

    public String getRecallName() {
        return recallName;
    }

    public void setRecallName(String callName1) {
        recallName = callName1;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle1) {
        subTitle = subTitle1;
    }



    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self1) {
        isSelf = self1;
    }


    public long getSize() {
        return size;
    }

    public void setSize(long size1) {
        size = size1;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String id) {
        programId = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type1) {
        type = type1;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String name) {
        programName = name;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String name) {
        artistName = name;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength1) {
        timeLength = timeLength1;
    }

    public PrivilegeSongInfo getPrivilegeSongInfo() {
        return privilegeSongInfo;
    }

    public void setPrivilegeSongInfo(PrivilegeSongInfo privilegeSongInfo1) {
        privilegeSongInfo = privilegeSongInfo1;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege1) {
        privilege = privilege1;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url1) {
        url = url1;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setBackupUrl(String backupUrl1) {
        backupUrl = backupUrl1;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName1) {
        albumName = albumName1;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName1) {
        resourceName = resourceName1;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String id) {
        albumId = id;
    }

    public String getSongCode() {
        return songCode;
    }

    public void setSongCode(String code) {
        songCode = code;
    }

    public String getCurrentQuality() {
        return currentQuality;
    }

    public void setCurrentQuality(String currentQuality1) {
        currentQuality = currentQuality1;
    }

    public String getRealProgramName() {
        return realProgramName;
    }

    public void setRealProgramName(String realProgramName1) {
        realProgramName = realProgramName1;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey1) {
        secretKey = secretKey1;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv1) {
        iv = iv1;
    }

    public boolean isPrivilegeChecked() {
        return isPrivilegeChecked;
    }

    /**
     * Setter for isPrivilegeChecked; the parameter drops the "is" prefix.
     */
    public void setPrivilegeChecked(boolean privilegeChecked) {
        isPrivilegeChecked = privilegeChecked;
    }

    public boolean isIotBlocked() {
        return isIotBlocked;
    }

    public void setIotBlocked(boolean iotBlocked) {
        isIotBlocked = iotBlocked;
    }

    public String getHighestQuality() {
        return highestQuality;
    }

    public void setHighestQuality(String highestQuality1) {
        highestQuality = highestQuality1;
    }

    /**
     * Read by equals on the other object when comparing the VIP flag.
     */
    public boolean isVipSong() {
        return isVipSong;
    }

    public void setVipSong(boolean vipSong) {
        isVipSong = vipSong;
    }

    public String getLyricAddress() {
        return lyricAddress;
    }

    public void setLyricAddress(String lyricAddress1) {
        lyricAddress = lyricAddress1;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public void setLyricContent(String lyricContent1) {
        lyricContent = lyricContent1;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime1) {
        releaseTime = releaseTime1;
    }

    /**
     * Read by equals on the other object; see the note on the times field about copy().
     */
    public int getTimes() {
        return times;
    }

    public void setTimes(int times1) {
        times = times1;
    }

    /**
     * Returns mPlayStatus, which is neither copied nor compared by equals.
     */
    public PlayStatus getPlayStatus() {
        return mPlayStatus;
    }

    public void setPlayStatus(PlayStatus playStatus) {
        mPlayStatus = playStatus;
    }

    public String getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(String imageInfo1) {
        imageInfo = imageInfo1;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section1) {
        section = section1;
    }

    public float getPopularity() {
        return popularity;
    }

    public void setPopularity(float popularity1) {
        popularity = popularity1;
    }

    public String getUrlExpirationDate() {
        return urlExpirationDate;
    }

    public void setUrlExpirationDate(String expirationDate) {
        urlExpirationDate = expirationDate;
    }


    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate1) {
        sampleRate = sampleRate1;
    }

    public String getMediaFileType() {
        return mediaFileType;
    }

    public void setMediaFileType(String mediaFileType1) {
        mediaFileType = mediaFileType1;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType1) {
        memberType = memberType1;
    }

    public String getHiResType() {
        return hiResType;
    }

    public void setHiResType(String hiResType1) {
        hiResType = hiResType1;
    }

    public String getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(String songInfo1) {
        songInfo = songInfo1;
    }

    public String getBackupImageInfo() {
        return backupImageInfo;
    }

    public void setBackupImageInfo(String backupImageInfo1) {
        backupImageInfo = backupImageInfo1;
    }

    public int getSn() {
        return sn;
    }

    /**
     * Qualified with this because the parameter shadows the field.
     */
    public void setSn(int sn) {
        this.sn = sn;
    }

    public List<ProgramInfo> getSongList() {
        return songList;
    }

    public void setSongList(List<ProgramInfo> songList1) {
        songList = songList1;
    }

    public String getBackgroundPicture() {
        return backgroundPicture;
    }

    public void setBackgroundPicture(String picture) {
        backgroundPicture = picture;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tag) {
        tagName = tag;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String id) {
        fileId = id;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String id) {
        flowId = id;
    }

    public String getLogoType() {
        return logoType;
    }

    public void setLogoType(String type) {
        logoType = type;
    }

    public int getBlockType() {
        return blockType;
    }

    public void setBlockType(int type) {
        blockType = type;
    }



    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String count) {
        totalCount = count;
    }

    public boolean isSinglePurchase() {
        return isSinglePurchase;
    }

    public void setSinglePurchase(boolean purchase) {
        isSinglePurchase = purchase;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public int getFailProcess() {
        return failProcess;
    }

    public void setFailProcess(int failProcess1) {
        failProcess = failProcess1;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate1) {
        bitrate = bitrate1;
    }

    public PlayContext getPlayContext() {
        return playContext;
    }

    public void setPlayContext(PlayContext playContext1) {
        playContext = playContext1;
    }

    public String getUpdateFrequency() {
        return updateFrequency;
    }

    public void setUpdateFrequency(String frequency) {
        updateFrequency = frequency;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration1) {
        duration = duration1;
    }

    public String getCpName() {
        return cpName;
    }

    public void setCpName(String cpName1) {
        cpName = cpName1;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String id) {
        listId = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction1) {
        introduction = introduction1;
    }

    public List<String> getArtistIds() {
        return artistIds;
    }

    public void setArtistIds(List<String> artistIds1) {
        artistIds = artistIds1;
    }

    public String getPlayQuality() {
        return playQuality;
    }

    public void setPlayQuality(String playQuality1) {
        playQuality = playQuality1;
    }

    public double getMatchDegree() {
        return matchDegree;
    }

    public void setMatchDegree(double matchDegree1) {
        matchDegree = matchDegree1;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime1) {
        createTime = createTime1;
    }


    /**
     * Returns the live map, so puts through the result change this object's slot values directly.
     */
    public Map<String, String> getSlotValues() {
        return slotValues;
    }

    /**
     * Replaces the map wholesale; passing null leaves slotValues null, and later getSlotValues()
     * calls return null.
     */
    public void setSlotValues(Map<String, String> slotValues1) {
        slotValues = slotValues1;
    }

    public boolean isCalculatedMatchDegree() {
        return isCalculatedMatchDegree;
    }

    public void setCalculatedMatchDegree(boolean calculatedMatchDegree) {
        isCalculatedMatchDegree = calculatedMatchDegree;
    }

    /**
     * Static accessor for DEFAULT_SLOT_SIZE, usable without an instance.
     */
    public static int getDefaultSlotSize() {
        return DEFAULT_SLOT_SIZE;
    }

}
