/*
 * Holds one app or APK scan result and converts it between several forms: the four AvRecord types,
 * a JSON object, a summary JSON and an Android Parcel. An object is filled either from storage,
 * through fromRecord or readJson, or from the device, through loadFromPackage for an installed
 * PackageInfo or loadFromPath for an APK file. It is written back out with the toRecord methods,
 * toJson or writeToParcel. getCacheKey derives a key lazily and stores it, and every toRecord
 * method calls it, so converting an object also fixes its key. Most methods first pass their call
 * to PatchProxy and return the patched result whenever one is supported.
 */
package com.dranetix.av.lib.bean;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import clean.AvDisplayHelper;
import clean.AvRecordQ;
import clean.AvRecordR;
import clean.AvRecordT;
import clean.AvRecordW;
import clean.FileSizeHelper;
import clean.HashHelper;
import clean.PackageHelper;
import clean.PathCodec;
import clean.StringArrayJoiner;

import clean.AppContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 杀毒结果
 *
 */
public class AvInfo implements Parcelable {
    /**
     * Static hook that PatchProxy.proxy consults at the start of most methods. When the returned
     * result reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 缓存KEY
     */
    private String cacheKey;

    /**
     * app名字
     */
    public String title;

    /**
     * Carried through the records and the Parcel but written by neither JSON form, so a readJson
     * never sets it.
     */
    public String sourceName;
    /**
     * apk本机地址
     */
    public String filePath;

    /**
     * 文件大小
     */
    public long fileSize = -1;

    /**
     * Digest
     */
    public String digest;

    /**
     * app包名
     */
    public String packageName;

    /**
     * 应用标签
     */
    public String appLabel;

    /**
     * 签名hash
     */
    public String signatureHash;

    /**
     * 签名文本
     */
    public String signatureText;

    /**
     * 实际的版本号（versionCode）
     */
    public int versionCode = -1;

    /**
     * 版本号string
     */
    public String versionName;

    /**
     * 是否是系统应用
     */
    public boolean isSystemApp;

    /**
     * 来源代码
     */
    public int sourceCode;

    /**
     * 是否已安装
     */
    public boolean isInstalled;

    /**
     * 第一次安装时间
     */
    public long firstInstallTime;

    /**
     * 最后更新时间
     */
    public long lastUpdateTime;

    /**
     * 病毒名称
     */
    public String virusName;

    /**
     * 危险级别
     */
    public int virusLevel;

    /**
     * 标签列表
     */
    public List<String> tags;

    /**
     * 标签名称，根据tags引用的名称
     */
    public List<String> tagNames;

    /**
     * 分类名
     */
    public String category;

    /**
     * 扫描类型
     */
    public int scanType;

    /**
     * 扫描引擎
     */
    public String scanEngine;

    /**
     * 扫描版本
     */
    public String scanVersion;

    /**
     * 扫描时间
     */
    public long scanTimeMillis;

    /**
     * 风险等级
     */
    public int riskLevel;

    /**
     * 当前扫描状态
     */
    public int state = 0;

    /**
     * 是否可操作
     */
    public boolean isEnabled = false;

    /**
     * 多选开关 true:选中 false:未选中
     */
    public boolean isChecked = false;

    /**
     * Only the Parcel carries this flag. No record or JSON conversion reads or writes it, so
     * fromRecord always yields false.
     */
    public boolean isHidden = false;

    /**
     * 额外信息
     */
    public String extraInfo;

    /**
     * 备注
     */
    public String remark;

    /**
     * 额外标志
     */
    public int extraFlags;

    public AvInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. isSystemApp and isInstalled
     * come back as ints, but isEnabled, isChecked and isHidden come back as bytes, so an added
     * field must take the same position and the same read/write type in both methods.
     */
    public AvInfo(Parcel in) {
        filePath = in.readString();
        sourceName = in.readString();
        title = in.readString();
        fileSize = in.readLong();
        digest = in.readString();
        packageName = in.readString();
        appLabel = in.readString();
        signatureHash = in.readString();
        this.signatureText = in.readString();
        extraInfo = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        isSystemApp = in.readInt() == 1;
        sourceCode = in.readInt();
        isInstalled = in.readInt() == 1;
        firstInstallTime = in.readLong();
        lastUpdateTime = in.readLong();
        virusName = in.readString();
        virusLevel = in.readInt();
        tags = in.createStringArrayList();
        tagNames = in.createStringArrayList();
        category = in.readString();
        scanType = in.readInt();
        scanEngine = in.readString();
        scanVersion = in.readString();
        scanTimeMillis = in.readLong();
        riskLevel = in.readInt();
        state = in.readInt();
        isEnabled = in.readByte() != 0;
        isChecked = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        cacheKey = in.readString();
        extraFlags = in.readInt();
    }

    /**
     * Returns null for a null record, otherwise a new AvInfo copied field by field. digest,
     * sourceCode, signatureText, state, isHidden and extraFlags are not read from the record and
     * keep their defaults, for example sourceCode 0.
     */
    public static AvInfo fromRecord(AvRecordT record) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{record}, null, changeQuickRedirect, true, 11586, new Class[]{AvRecordT.class}, AvInfo.class);
        if (result.isSupported) {
            return (AvInfo) result.result;
        }
        if (record == null) {
            return null;
        }

        AvInfo avInfo = new AvInfo();
        avInfo.cacheKey = record.b;
        avInfo.title = record.c;
        avInfo.sourceName = record.d;
        // The stored path is decoded here, and toRecordT encodes it with PathCodec.encodePath.
        avInfo.filePath = PathCodec.decodePath(record.e);
        avInfo.fileSize = record.f;
        avInfo.packageName = record.g;
        avInfo.signatureHash = record.h;
        avInfo.extraInfo = record.i;
        avInfo.appLabel = record.j;
        avInfo.versionCode = record.k;
        avInfo.versionName = record.l;
        // Each int flag becomes true only when it equals 1, so a stored 2 or -1 reads as false.
        avInfo.isSystemApp = record.m == 1;
        avInfo.isInstalled = record.n == 1;
        avInfo.firstInstallTime = record.o;
        avInfo.lastUpdateTime = record.p;
        avInfo.virusName = record.q;
        avInfo.virusLevel = record.r;
        avInfo.category = record.v;
        avInfo.scanType = record.w;
        avInfo.riskLevel = record.x;
        avInfo.isEnabled = record.y == 1;
        avInfo.isChecked = record.z == 1;
        avInfo.scanEngine = record.A;
        avInfo.scanVersion = record.B;
        avInfo.scanTimeMillis = record.C;
        // tags is always a fresh list, never null. When splitString yields null or an empty array
        // the list stays empty, and when it yields ["x","y"] the list holds x then y.
        avInfo.tags = new ArrayList<>();
        String[] tas = StringArrayJoiner.splitString(record.u, ",");
        if (tas != null && tas.length > 0) {
            Collections.addAll(avInfo.tags, tas);
        }
        // tagNames is not stored in the record. It is rebuilt from the tags just filled, using the
        // context from AppContext, so this line must stay after the tag fill.
        avInfo.tagNames = AvDisplayHelper.translateBehaviorList(AppContext.getContext(), avInfo.tags);
        avInfo.remark = record.D;
        return avInfo;
    }

    /**
     * Same mapping as the AvRecordT overload, applied to AvRecordW. A change to one mapping needs
     * the same change in all three fromRecord overloads and in the matching toRecord method.
     */
    public static AvInfo fromRecord(AvRecordW record) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{record}, null, changeQuickRedirect, true, 11587, new Class[]{AvRecordW.class}, AvInfo.class);
        if (result.isSupported) {
            return (AvInfo) result.result;
        }
        if (record == null) {
            return null;
        }

        AvInfo avInfo = new AvInfo();
        avInfo.cacheKey = record.b;
        avInfo.title = record.c;
        avInfo.sourceName = record.d;
        avInfo.filePath = PathCodec.decodePath(record.e);
        avInfo.fileSize = record.f;
        avInfo.packageName = record.g;
        avInfo.signatureHash = record.h;
        avInfo.extraInfo = record.i;
        avInfo.appLabel = record.j;
        avInfo.versionCode = record.k;
        avInfo.versionName = record.l;
        avInfo.isSystemApp = record.m == 1;
        avInfo.isInstalled = record.n == 1;
        avInfo.firstInstallTime = record.o;
        avInfo.lastUpdateTime = record.p;
        avInfo.virusName = record.q;
        avInfo.virusLevel = record.r;
        avInfo.category = record.v;
        avInfo.scanType = record.w;
        avInfo.riskLevel = record.x;
        avInfo.isEnabled = record.y == 1;
        avInfo.isChecked = record.z == 1;
        avInfo.scanEngine = record.A;
        avInfo.scanVersion = record.B;
        avInfo.scanTimeMillis = record.C;
        avInfo.tags = new ArrayList<>();
        String[] tas = StringArrayJoiner.splitString(record.u, ",");
        if (tas != null && tas.length > 0) {
            Collections.addAll(avInfo.tags, tas);
        }
        avInfo.tagNames = AvDisplayHelper.translateBehaviorList(AppContext.getContext(), avInfo.tags);
        avInfo.remark = record.D;
        return avInfo;
    }

    /**
     * Same mapping again, for AvRecordR, which is the type toRecord produces.
     */
    public static AvInfo fromRecord(AvRecordR record) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{record}, null, changeQuickRedirect, true, 11588, new Class[]{AvRecordR.class}, AvInfo.class);
        if (result.isSupported) {
            return (AvInfo) result.result;
        }
        if (record == null) {
            return null;
        }

        AvInfo avInfo = new AvInfo();
        avInfo.cacheKey = record.b;
        avInfo.title = record.c;
        avInfo.sourceName = record.d;
        avInfo.filePath = PathCodec.decodePath(record.e);
        avInfo.fileSize = record.f;
        avInfo.packageName = record.g;
        avInfo.signatureHash = record.h;
        avInfo.extraInfo = record.i;
        avInfo.appLabel = record.j;
        avInfo.versionCode = record.k;
        avInfo.versionName = record.l;
        avInfo.isSystemApp = record.m == 1;
        avInfo.isInstalled = record.n == 1;
        avInfo.firstInstallTime = record.o;
        avInfo.lastUpdateTime = record.p;
        avInfo.virusName = record.q;
        avInfo.virusLevel = record.r;
        avInfo.category = record.v;
        avInfo.scanType = record.w;
        avInfo.riskLevel = record.x;
        avInfo.isEnabled = record.y == 1;
        avInfo.isChecked = record.z == 1;
        avInfo.scanEngine = record.A;
        avInfo.scanVersion = record.B;
        avInfo.scanTimeMillis = record.C;
        avInfo.tags = new ArrayList<>();
        String[] tas = StringArrayJoiner.splitString(record.u, ",");
        if (tas != null && tas.length > 0) {
            Collections.addAll(avInfo.tags, tas);
        }
        avInfo.tagNames = AvDisplayHelper.translateBehaviorList(AppContext.getContext(), avInfo.tags);
        avInfo.remark = record.D;
        return avInfo;
    }

    /**
     * Returns the stored key when it is non-empty. Otherwise it derives a key, stores it in
     * cacheKey and returns it, so later calls keep that key even if packageName, filePath or
     * lastUpdateTime change afterwards. The branch is chosen by the isInstalled() method, not the
     * isInstalled field.
     */
    public String getCacheKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11589, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!TextUtils.isEmpty(this.cacheKey)) {
            return this.cacheKey;
        }
        // Example: packageName "p", signatureHash "h" and lastUpdateTime 5 give the md5 of "ph5".
        // A null signatureHash concatenates as "null", giving "pnull5".
        if (isInstalled()) {
            // installed apps use package name, signature hash, and last update time as cache key
            // each time the app is updated, the cache is invalid
            cacheKey = HashHelper.md5(this.packageName + this.signatureHash + this.lastUpdateTime);
        } else {
            // apk files use file path and last modified time as cache key
            File apkFile = new File(this.filePath);
            // File.lastModified returns 0 for a missing file, so a missing "/a.apk" hashes
            // "/a.apk0" and keeps that key until the file exists.
            cacheKey = HashHelper.md5(this.filePath + apkFile.lastModified());
        }
        return cacheKey;
    }

    /**
     * Decides from the object's own fields rather than from the package manager. A package name
     * with no file path counts as installed; every other case, including an empty package name, is
     * left to PackageHelper.isOnSystemPath on filePath. The result can differ from the isInstalled
     * field, which the load methods set from firstInstallTime.
     */
    public boolean isInstalled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11590, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!TextUtils.isEmpty(this.packageName) && TextUtils.isEmpty(this.filePath)) {
            // installed packages may not have file path
            return true;
        }

        return PackageHelper.isOnSystemPath(this.filePath);
    }

    /**
     * Writes the scan result under short keys that readJson reads back, with booleans stored as 1
     * or 0. filePath, appLabel, sourceName, scanVersion and scanTimeMillis are not written, so a
     * toJson and readJson round trip does not carry them.
     */
    public JSONObject toJson() throws JSONException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11591, new Class[0], JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject json = new JSONObject();
        // org.json drops a key whose value is null, so a null title or packageName leaves aa or ac
        // out of the object; readJson reads them as optional.
        json.put("aa", this.title);
        json.put("ah", this.fileSize);
        json.put("bm", this.digest);
        json.put("ac", this.packageName);
        json.put("ad", this.signatureHash);
        json.put("ag", this.versionCode);
        json.put("af", this.versionName);
        json.put("aq", this.isSystemApp ? 1 : 0);
        json.put("ap", this.sourceCode);
        json.put("ao", this.isInstalled ? 1 : 0);
        json.put("ai", this.virusName);
        json.put("at", this.riskLevel);
        json.put("au", this.virusLevel);
        json.put("au", this.virusLevel);
        json.put("av", this.scanType);
        json.put("al", this.category);
        json.put("bk", this.scanEngine);

        // Tags are joined with the same "," separator that readJson and fromRecord split on.
        json.put("aj", StringArrayJoiner.joinStrings(this.tags, ","));
        // Omitting the key for an empty remark matches readJson, which keeps the old remark when
        // ak is missing.
        if (!TextUtils.isEmpty(this.remark)) {
            json.put("ak", this.remark);
        }
        return json;
    }

    /**
     * 转换为对象
     */
    public AvRecordR toRecord() {
        // digest, sourceCode, signatureText, state, isHidden, extraFlags and tagNames are not
        // copied, so a round trip through fromRecord gives them defaults or rebuilds them.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11592, new Class[0], AvRecordR.class);
        if (result.isSupported) {
            return (AvRecordR) result.result;
        }
        AvRecordR record = new AvRecordR();
        // getCacheKey may compute and store the key here as a side effect, so this object and the
        // record share the same key afterwards.
        record.b = this.getCacheKey();
        record.c = this.title;
        record.d = this.sourceName;
        // Paired with PathCodec.decodePath in fromRecord(AvRecordR).
        record.e = PathCodec.encodePath(this.filePath);
        record.f = this.fileSize;
        record.g = this.packageName;
        record.h = this.signatureHash;
        record.i = this.extraInfo;
        record.j = this.appLabel;
        record.k = this.versionCode;
        record.l = this.versionName;
        record.m = this.isSystemApp ? 1 : 0;
        record.n = this.isInstalled ? 1 : 0;
        record.o = this.firstInstallTime;
        record.p = this.lastUpdateTime;
        record.q = this.virusName;
        record.r = this.virusLevel;
        record.v = this.category;
        record.w = this.scanType;
        record.x = this.riskLevel;
        record.y = this.isEnabled ? 1 : 0;
        record.z = this.isChecked ? 1 : 0;
        record.A = this.scanEngine;
        record.B = this.scanVersion;
        record.C = this.scanTimeMillis;
        record.u = StringArrayJoiner.joinStrings(this.tags, ",");
        // An empty remark leaves that record field at whatever the new AvRecordR starts with.
        if (!TextUtils.isEmpty(this.remark)) {
            record.D = this.remark;
        }
        return record;
    }

    /**
     * 转换为对象
     */
    public AvRecordQ toRecordQ() {
        // Same mapping as toRecord, producing AvRecordQ. No fromRecord overload in this class
        // accepts AvRecordQ.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11593, new Class[0], AvRecordQ.class);
        if (result.isSupported) {
            return (AvRecordQ) result.result;
        }
        AvRecordQ record = new AvRecordQ();
        record.b = this.getCacheKey();
        record.c = this.title;
        record.d = this.sourceName;
        record.e = PathCodec.encodePath(this.filePath);
        record.f = this.fileSize;
        record.g = this.packageName;
        record.h = this.signatureHash;
        record.i = this.extraInfo;
        record.j = this.appLabel;
        record.k = this.versionCode;
        record.l = this.versionName;
        record.m = this.isSystemApp ? 1 : 0;
        record.n = this.isInstalled ? 1 : 0;
        record.o = this.firstInstallTime;
        record.p = this.lastUpdateTime;
        record.q = this.virusName;
        record.r = this.virusLevel;
        record.v = this.category;
        record.w = this.scanType;
        record.x = this.riskLevel;
        record.y = this.isEnabled ? 1 : 0;
        record.z = this.isChecked ? 1 : 0;
        record.A = this.scanEngine;
        record.B = this.scanVersion;
        record.C = this.scanTimeMillis;
        record.u = StringArrayJoiner.joinStrings(this.tags, ",");
        if (!TextUtils.isEmpty(this.remark)) {
            record.D = this.remark;
        }
        return record;
    }

    /**
     * 转换为对象
     */
    public AvRecordT toRecordT() {
        // Same mapping as toRecord, producing the type that fromRecord(AvRecordT) reads back.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11594, new Class[0], AvRecordT.class);
        if (result.isSupported) {
            return (AvRecordT) result.result;
        }
        AvRecordT record = new AvRecordT();
        record.b = this.getCacheKey();
        record.c = this.title;
        record.d = this.sourceName;
        record.e = PathCodec.encodePath(this.filePath);
        record.f = this.fileSize;
        record.g = this.packageName;
        record.h = this.signatureHash;
        record.i = this.extraInfo;
        record.j = this.appLabel;
        record.k = this.versionCode;
        record.l = this.versionName;
        record.m = this.isSystemApp ? 1 : 0;
        record.n = this.isInstalled ? 1 : 0;
        record.o = this.firstInstallTime;
        record.p = this.lastUpdateTime;
        record.q = this.virusName;
        record.r = this.virusLevel;
        record.v = this.category;
        record.w = this.scanType;
        record.x = this.riskLevel;
        record.y = this.isEnabled ? 1 : 0;
        record.z = this.isChecked ? 1 : 0;
        record.A = this.scanEngine;
        record.B = this.scanVersion;
        record.C = this.scanTimeMillis;
        record.u = StringArrayJoiner.joinStrings(this.tags, ",");
        if (!TextUtils.isEmpty(this.remark)) {
            record.D = this.remark;
        }
        return record;
    }

    /**
     * 转换为对象
     */
    public AvRecordW toRecordW() {
        // Same mapping as toRecord, producing the type that fromRecord(AvRecordW) reads back.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11595, new Class[0], AvRecordW.class);
        if (result.isSupported) {
            return (AvRecordW) result.result;
        }
        AvRecordW record = new AvRecordW();
        record.b = this.getCacheKey();
        record.c = this.title;
        record.d = this.sourceName;
        record.e = PathCodec.encodePath(this.filePath);
        record.f = this.fileSize;
        record.g = this.packageName;
        record.h = this.signatureHash;
        record.i = this.extraInfo;
        record.j = this.appLabel;
        record.k = this.versionCode;
        record.l = this.versionName;
        record.m = this.isSystemApp ? 1 : 0;
        record.n = this.isInstalled ? 1 : 0;
        record.o = this.firstInstallTime;
        record.p = this.lastUpdateTime;
        record.q = this.virusName;
        record.r = this.virusLevel;
        record.v = this.category;
        record.w = this.scanType;
        record.x = this.riskLevel;
        record.y = this.isEnabled ? 1 : 0;
        record.z = this.isChecked ? 1 : 0;
        record.A = this.scanEngine;
        record.B = this.scanVersion;
        record.C = this.scanTimeMillis;
        record.u = StringArrayJoiner.joinStrings(this.tags, ",");
        if (!TextUtils.isEmpty(this.remark)) {
            record.D = this.remark;
        }
        return record;
    }

    /**
     * 收集应用简要信息
     */
    public JSONObject toSummaryJson() throws JSONException {
        // Every string is replaced by "" when it is null or empty, so all keys are always present.
        // It also adds appLabel under bn, which toJson lacks, and leaves out every scan-result
        // field such as virusName and riskLevel.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11596, new Class[0], JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject json = new JSONObject();
        json.put("aa", TextUtils.isEmpty(this.title) ? "" : this.title);
        json.put("bm", TextUtils.isEmpty(this.digest) ? "" : this.digest);
        json.put("ac", TextUtils.isEmpty(this.packageName) ? "" : this.packageName);
        json.put("ad", TextUtils.isEmpty(this.signatureHash) ? "" : this.signatureHash);
        json.put("bn", TextUtils.isEmpty(this.appLabel) ? "" : this.appLabel);
        json.put("af", TextUtils.isEmpty(this.versionName) ? "" : this.versionName);
        json.put("aq", this.isSystemApp ? 1 : 0);
        json.put("ap", this.sourceCode);
        json.put("ao", this.isInstalled ? 1 : 0);
        json.put("ag", this.versionCode);
        json.put("ah", this.fileSize);
        return json;
    }

    /**
     * A null json leaves the object unchanged. au and av are required: getInt throws
     * JSONException when they are missing; a missing aa or ac reads as null. optString turns other missing strings into
     * "", not null.
     */
    public void readJson(JSONObject json) throws JSONException {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 11597, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (json == null) {
            return;
        }
        // Fields that have no key here, such as filePath, cacheKey, appLabel and scanEngine, keep
        // their previous values, so reading into a reused object mixes old and new data.
        this.title = json.optString("aa", null);
        this.digest = json.optString("bm");
        this.fileSize = json.optLong("ah");
        this.packageName = json.optString("ac", null);
        this.signatureHash = json.optString("ad");
        this.versionCode = json.optInt("ag");
        this.versionName = json.optString("af");
        this.isSystemApp = json.optInt("aq") == 1;
        this.sourceCode = json.optInt("ap");
        this.isInstalled = json.optInt("ao") == 1;
        this.virusName = json.optString("ai");
        this.riskLevel = json.optInt("at");
        // This value is provisional. When virusName is non-empty it is replaced below by the level
        // AvDisplayHelper derives from the name's vendor prefix.
        this.virusLevel = json.getInt("au");
        this.scanType = json.getInt("av");
        this.category = json.optString("al");
        String tas = json.optString("aj");
        // tags is replaced by a new list on each call. A missing aj gives "", and the list stays
        // empty whenever splitString returns null or nothing.
        this.tags = new ArrayList<String>();
        String[] tt = StringArrayJoiner.splitString(tas, ",");
        if (tt != null && tt.length > 0) {
            Collections.addAll(this.tags, tt);
        }
        // Example: au 1 with virusName "" keeps level 1, while any non-empty virusName discards
        // the stored au.
        if (!TextUtils.isEmpty(this.virusName)) {
            this.virusLevel = AvDisplayHelper.getDangerLevel(AppContext.getContext(), AvDisplayHelper.getVendorPrefix(this.virusName));
        }
        // Must come after the tag fill, since it translates the new list.
        this.tagNames = AvDisplayHelper.translateBehaviorList(AppContext.getContext(), this.tags);
        // A missing or empty ak leaves an earlier remark in place instead of clearing it.
        String remark = json.optString("ak");
        if (!TextUtils.isEmpty(remark)) {
            this.remark = remark;
        }
    }

    /**
     * packageInfo and its applicationInfo must be non-null, because both are dereferenced without
     * checks. filePath is set first because fileSize and digest are computed from it. appLabel,
     * sourceCode and the scan-result fields are left untouched.
     */
    public void loadFromPackage(PackageInfo packageInfo) {
        if (PatchProxy.proxy(new Object[]{packageInfo}, this, changeQuickRedirect, false, 11598, new Class[]{PackageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        this.packageName = packageInfo.packageName;
        this.filePath = packageInfo.applicationInfo.publicSourceDir;
        this.title = PackageHelper.getAppTitle(packageInfo);
        this.fileSize = FileSizeHelper.getFileSize(this.filePath);
        this.digest = PackageHelper.getDigest(this.filePath);
        this.firstInstallTime = packageInfo.firstInstallTime;
        this.lastUpdateTime = packageInfo.lastUpdateTime;
        this.versionCode = packageInfo.versionCode;
        this.versionName = packageInfo.versionName;
        this.isSystemApp = PackageHelper.isSystemApp(packageInfo);
        // hash the first signature
        if (packageInfo.signatures != null && packageInfo.signatures[0] != null) {
            // signatureHash is the hex of the raw signature bytes, while signatureText is an md5
            // of its character form. Both keep their old values when there is no first signature.
            this.signatureHash = HashHelper.toHex(packageInfo.signatures[0].toByteArray());
            this.signatureText = HashHelper.md5(packageInfo.signatures[0].toCharsString());
        }
        // install time > 0 means the package is installed
        this.isInstalled = this.firstInstallTime > 0;

    }

    /**
     * A null or empty path returns without changing anything. filePath, title, fileSize and digest
     * are set before parsing, so they stay set even if parsing fails.
     */
    public void loadFromPath(String apkPath) {
        if (PatchProxy.proxy(new Object[]{apkPath}, this, changeQuickRedirect, false, 11599, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }

        this.filePath = apkPath;
        this.title = PackageHelper.getSourceName(AppContext.getContext(), this.filePath);
        this.fileSize = FileSizeHelper.getFileSize(apkPath);

        this.digest = PackageHelper.getDigest(apkPath);

        // attempt to get package info from the apk file, package may not be installed on the device
        try {
            // Any exception in this block is swallowed, and fields assigned before the throw keep
            // their new values. For example, if getApplicationLabel throws, packageName, the
            // versions and the signatures are set but appLabel keeps its old value. A null
            // packageInfo leaves all of them as they were.
            PackageInfo packageInfo = PackageHelper.getPackageInfo(AppContext.getContext(), apkPath);
            if (packageInfo != null) {
                this.packageName = packageInfo.packageName;

                this.versionCode = packageInfo.versionCode;
                this.versionName = packageInfo.versionName;
                this.isSystemApp = PackageHelper.isSystemApp(packageInfo);
                this.isInstalled = packageInfo.firstInstallTime > 0;
                // firstInstallTime and lastUpdateTime are not set on this path, so getCacheKey's
                // installed branch would hash whatever lastUpdateTime held before.
                this.sourceCode = 0;

                // hash the first signature
                if (packageInfo.signatures != null && packageInfo.signatures[0] != null) {
                    this.signatureHash = HashHelper.toHex(packageInfo.signatures[0].toByteArray());
                    this.signatureText = HashHelper.md5(packageInfo.signatures[0].toCharsString());
                }

                // get app label
                this.appLabel = AppContext.getContext().getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Any one of three signals marks a threat: scanType 2, a positive riskLevel or a positive
     * virusLevel. Example: scanType 0, riskLevel 0 and virusLevel 3 give true, and all three at 0
     * give false. This method has no PatchProxy check, so a patch on isSafe does not change it.
     */
    public boolean isThreat() {
        return this.scanType == 2 || this.riskLevel > 0 || this.virusLevel > 0;
    }

    /**
     * The exact negation of isThreat unless a patch answers first.
     */
    public boolean isSafe() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11600, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return !this.isThreat();
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * tagNames is written as it stands rather than rebuilt from tags, and remark is not written,
     * so it arrives null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 11601, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(filePath);
        dest.writeString(sourceName);
        dest.writeString(title);
        dest.writeLong(fileSize);
        dest.writeString(digest);
        dest.writeString(packageName);
        dest.writeString(appLabel);
        dest.writeString(signatureHash);
        dest.writeString(this.signatureText);
        dest.writeString(extraInfo);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeInt(isSystemApp ? 1 : 0);
        dest.writeInt(sourceCode);
        dest.writeInt(isInstalled ? 1 : 0);
        dest.writeLong(firstInstallTime);
        dest.writeLong(lastUpdateTime);
        dest.writeString(virusName);
        dest.writeInt(virusLevel);
        dest.writeStringList(tags);
        dest.writeStringList(tagNames);
        dest.writeString(category);
        dest.writeInt(scanType);
        dest.writeString(scanEngine);
        dest.writeString(scanVersion);
        dest.writeLong(scanTimeMillis);
        dest.writeInt(riskLevel);
        dest.writeInt(state);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeString(cacheKey);
        dest.writeInt(extraFlags);
    }

    /**
     * Prints only three fields; a null value prints as null inside the quotes.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11602, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "AvInfo{" +
                "filePath='" + filePath + '\'' +
                ", packageName='" + packageName + '\'' +
                ", virusName='" + virusName + '\'' +
                '}';
    }

    /**
     * Android looks up this public static CREATOR field to rebuild parcels. Its raw
     * createFromParcel and newArray forward to the typed readFromParcel and createArray.
     */
    public static final Creator<AvInfo> CREATOR = new Creator() {

        public static ChangeQuickRedirect changeQuickRedirect;

        public AvInfo readFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12164, new Class[]{Parcel.class}, AvInfo.class);
            if (result.isSupported) {
                return (AvInfo) result.result;
            }
            return new AvInfo(in);
        }

        // Elements of the returned array start as null.
        public AvInfo[] createArray(int size) {
            return new AvInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 12166, new Class[]{Parcel.class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return this.readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 12165, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (Object[]) result.result;
            }
            return this.createArray(size);
        }
    };

}
