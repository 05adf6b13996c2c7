/*
 * Serializes one 46-slot FlatBuffers table, plus a few standalone scalar vectors, through a
 * FlatBufferBuilder supplied by the caller. writeRecord opens the table, calls the per-slot add
 * methods and closes it through endRecord, returning the table's offset in that builder. Each add
 * method writes one fixed slot and, as FlatBufferBuilder does by default, leaves the slot out when
 * the value equals its zero or false default. Vectors must be built before writeRecord starts the
 * table, because a builder cannot begin a vector while a table is open. Offsets passed to the
 * reference slots must come from those earlier calls. Every public method first hands its
 * arguments to PatchProxy.proxy and returns early when that call reports it handled.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Static helpers that write one record table through an FlatBufferBuilder. Every method first offers
 * the call to an installed Robust patch and runs its own body only when no patch handles it.
 */
public final class RecordWriter extends Table {
  /**
   * Shared by every method of the class and passed to each PatchProxy.proxy call; the shown code
   * never assigns it, so whatever is stored here decides whether calls are redirected.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Takes one value per field and returns the builder offset of the finished table. No other table
   * or vector may be open on the builder when it is called. The builder's own state carries the
   * half-built table between the add calls, so no other building may be interleaved on that
   * builder until endRecord returns.
   */
  public static int writeRecord(
      final FlatBufferBuilder builder,
      int username,
      int lastmoduledname,
      long lastmodulename,
      short destip,
      int httpcode,
      int destport,
      int continent,
      int countryabbreviations,
      int countryname,
      long city_tag,
      long addid,
      int lastmodule_tag,
      int asndescripation,
      int annotations,
      int annotationsoffset,
      int hosttype,
      int webproxyname,
      int fileformat,
      long dsportstatus,
      int canaryanalysisvalue,
      short canaryanalysis,
      int finalverdict,
      int averagefilescore,
      int annotationname,
      boolean finalfilemalicious,
      boolean requestsanomaly,
      boolean isarchive,
      boolean filecorrupted,
      boolean versionanomaly,
      boolean encryptedmacro,
      int abnormalanalysis,
      int fileimpersonation,
      int abnormaldomain,
      int documentanalysis,
      int suspectbehavior,
      int correlationanalysis,
      int dnarecords,
      long fileid,
      long dsslegalrecord,
      int dms,
      int ems,
      short ex_flag,
      int ex_total_priority,
      int ex_priority_index,
      short priority,
      int ex_virus_id) {
    // Every argument is boxed into the Object[] for the proxy, with booleans passed as a Byte of 1
    // or 0, while the parallel Class[] keeps the declared primitive types so a patch can match
    // this exact signature; null is the receiver because the method is static.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, new Integer(username),
        new Integer(lastmoduledname), new Long(lastmodulename), new Short(destip), new Integer(httpcode),
        new Integer(destport), new Integer(continent), new Integer(countryabbreviations), new Integer(countryname),
        new Long(city_tag), new Long(addid), new Integer(lastmodule_tag), new Integer(asndescripation),
        new Integer(annotations), new Integer(annotationsoffset), new Integer(hosttype), new Integer(webproxyname),
        new Integer(fileformat), new Long(dsportstatus), new Integer(canaryanalysisvalue), new Short(canaryanalysis),
        new Integer(finalverdict), new Integer(averagefilescore), new Integer(annotationname),
        new Byte(finalfilemalicious ? (byte) 1 : (byte) 0), new Byte(requestsanomaly ? (byte) 1 : (byte) 0),
        new Byte(isarchive ? (byte) 1 : (byte) 0), new Byte(filecorrupted ? (byte) 1 : (byte) 0),
        new Byte(versionanomaly ? (byte) 1 : (byte) 0), new Byte(encryptedmacro ? (byte) 1 : (byte) 0),
        new Integer(abnormalanalysis), new Integer(fileimpersonation), new Integer(abnormaldomain),
        new Integer(documentanalysis), new Integer(suspectbehavior), new Integer(correlationanalysis),
        new Integer(dnarecords), new Long(fileid), new Long(dsslegalrecord), new Integer(dms), new Integer(ems),
        new Short(ex_flag), new Integer(ex_total_priority), new Integer(ex_priority_index), new Short(priority),
        new Integer(ex_virus_id)}, null, changeQuickRedirect, true, 4269,
        new Class[]{FlatBufferBuilder.class, int.class, int.class, long.class, short.class, int.class, int.class,
        int.class, int.class, int.class, long.class, long.class, int.class, int.class, int.class, int.class,
        int.class, int.class, int.class, long.class, int.class, short.class, int.class, int.class, int.class,
        boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, boolean.class, int.class,
        int.class, int.class, int.class, int.class, int.class, int.class, long.class, long.class, int.class,
        int.class, short.class, int.class, int.class, short.class, int.class}, int.class);
    // When a patch handled the call, its result is returned and nothing is written to the builder.
    if (result.isSupported) {
      // Unboxing assumes the patch returned a non-null Integer; a null here would throw
      // NullPointerException.
      return (Integer) result.result;
    }
    // Sizes the vtable for 46 slots, numbered 0 to 45, so every slot index used by the add methods
    // below must stay in that range.
    builder.startTable(46);
    // Fields go in from the widest type to the narrowest
    addDslSslegalRecord(builder, dsslegalrecord);
    // The six 8-byte fields go first because the builder pads before each scalar up to that
    // scalar's size. Writing longs while the position is still 8-aligned and then narrowing keeps
    // that padding small. A single int written before a long could instead cost 4 bytes of padding
    // ahead of the long.
    addFileId(builder, fileid);
    addAnalyzeEngineCount(builder, dsportstatus);
    addCountryname(builder, addid);
    addCountryabbreviations(builder, city_tag);
    addAnalyzeTime(builder, lastmodulename);
    // The int-sized slots follow, including the three written with addOffset (slots 30, 15 and 7),
    // which also take 4 bytes.
    addDestIp(builder, ex_virus_id);
    addExPriority(builder, ex_priority_index);
    addExPriorityIndex(builder, ex_total_priority);
    addEms(builder, ems);
    addDms(builder, dms);
    addExTotalPriority(builder, dnarecords);
    addDnaRecords(builder, correlationanalysis);
    addCorrelationAnalysis(builder, suspectbehavior);
    addSuspectBehavior(builder, documentanalysis);
    addDocumentAnalysis(builder, abnormaldomain);
    addAbnormalDomain(builder, fileimpersonation);
    addFileImpersonation(builder, abnormalanalysis);
    addIsArchive(builder, annotationname);
    addAverageFileScore(builder, averagefilescore);
    addAnnotationName(builder, finalverdict);
    addCanaryAnalysis(builder, canaryanalysisvalue);
    addWebproxyName(builder, fileformat);
    addFileFormat(builder, webproxyname);
    addHostType(builder, hosttype);
    addAnnotations(builder, annotationsoffset);
    addAsndescripation(builder, annotations);
    addLastModuleTag(builder, asndescripation);
    addCityTag(builder, lastmodule_tag);
    addContinent(builder, countryname);
    addDestPort(builder, countryabbreviations);
    addExStatus(builder, continent);
    addObjectSize(builder, destport);
    addHttpCode(builder, httpcode);
    addAction(builder, lastmoduledname);
    addJunk(builder, username);
    // The four 2-byte slots (44, 41, 20 and 3) follow the ints, and the 1-byte booleans come last,
    // so the ints leave the position aligned enough that neither group needs padding.
    addSrcIp(builder, priority);
    addExFlag(builder, ex_flag);
    addFinalVerdict(builder, canaryanalysis);
    addSrcPort(builder, destip);
    // Slots 29 down to 24 take the boolean arguments; a false value is not stored, so a reader
    // gets false from the slot's default instead.
    addAbnormalAnalysis(builder, encryptedmacro);
    addEncryptedMacro(builder, versionanomaly);
    addVersionAnomaly(builder, filecorrupted);
    addFileCorrupted(builder, isarchive);
    addRequestsAnomaly(builder, requestsanomaly);
    addFinalFileMalicious(builder, finalfilemalicious);
    // Closing through endRecord means a patch on endRecord also applies to this path; the returned
    // offset is what the builder's finish call or a parent table's offset slot takes.
    return endRecord(builder);
  }

  /**
   * Every add method follows one pattern: offer the boxed value to the proxy, return if a patch
   * took it, otherwise write it into a fixed slot. The slot number is the field's position in the
   * vtable that startTable sized, so changing it changes the layout that readers depend on.
   */
  public static void addJunk(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4270,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    // A value of 0 equals the default and is skipped unless the builder forces defaults; a reader
    // then gets 0 back from the absent slot.
    builder.addInt(0, value, 0);
  }

  public static void addAction(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4271,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    // Slot n is found at vtable byte offset 4 + 2 * n, after the vtable's two leading size fields.
    // For slot 1 that is 4 + 2 = 6, the value a reader passes to __offset.
    builder.addInt(1, value, 0);
  }

  public static void addAnalyzeTime(final FlatBufferBuilder builder, long value) {
    if (PatchProxy.proxy(new Object[]{builder, new Long(value)}, null, changeQuickRedirect, true, 4272,
        new Class[]{FlatBufferBuilder.class, long.class}, void.class).isSupported) {
      return;
    }
    // Long slots compare against 0L; a nonzero value is written after the builder aligns to 8
    // bytes.
    builder.addLong(2, value, 0L);
  }

  public static void addSrcPort(final FlatBufferBuilder builder, short value) {
    if (PatchProxy.proxy(new Object[]{builder, new Short(value)}, null, changeQuickRedirect, true, 4273,
        new Class[]{FlatBufferBuilder.class, short.class}, void.class).isSupported) {
      return;
    }
    // Short slots store 2 bytes; the int default 0 is compared against the short value, so only a
    // nonzero short is written.
    builder.addShort(3, value, 0);
  }

  public static void addHttpCode(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4274,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(4, value, 0);
  }

  public static void addObjectSize(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4275,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(5, value, 0);
  }

  public static void addExStatus(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4276,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(6, value, 0);
  }

  public static void addDestPort(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4277,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    // addOffset takes value as the offset of an object already written to this builder, not as a
    // number to store. It converts that offset into a distance from this slot, and 0 means the
    // slot is omitted. An offset returned by createIntVector before writeRecord fits here.
    builder.addOffset(7, value, 0);
  }

  public static void addContinent(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4278,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(8, value, 0);
  }

  public static void addCountryabbreviations(final FlatBufferBuilder builder, long value) {
    if (PatchProxy.proxy(new Object[]{builder, new Long(value)}, null, changeQuickRedirect, true, 4279,
        new Class[]{FlatBufferBuilder.class, long.class}, void.class).isSupported) {
      return;
    }
    builder.addLong(9, value, 0L);
  }

  public static void addCountryname(final FlatBufferBuilder builder, long value) {
    if (PatchProxy.proxy(new Object[]{builder, new Long(value)}, null, changeQuickRedirect, true, 4280,
        new Class[]{FlatBufferBuilder.class, long.class}, void.class).isSupported) {
      return;
    }
    builder.addLong(10, value, 0L);
  }

  public static void addCityTag(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4281,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(11, value, 0);
  }

  /**
   * Builds a standalone int vector and returns its offset; it must run while no table is open, so
   * before writeRecord or after endRecord. A zero-length array yields an empty vector, while a
   * null array throws NullPointerException at data.length.
   */
  public static int createIntVector(final FlatBufferBuilder builder, final int[] data) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, data}, null, changeQuickRedirect, true, 4282,
        new Class[]{FlatBufferBuilder.class, int[].class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // With element size 4 and alignment 4, the builder reserves and aligns room for every element
    // and the length prefix before any element is written.
    builder.startVector(4, data.length, 4);
    // Elements are written back to front
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    // endVector writes the element count as the vector's length prefix and returns the vector's
    // offset.
    return builder.endVector();
  }

  public static void addLastModuleTag(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4283,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(12, value, 0);
  }

  public static void addAsndescripation(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4284,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(13, value, 0);
  }

  /**
   * Uses the same back-to-front scheme as createIntVector but for shorts, with 2-byte elements and
   * 2-byte alignment. Three shorts take 6 bytes plus the 4-byte length and any padding.
   */
  public static int createsrc_idVector(final FlatBufferBuilder builder, short[] data) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, data}, null, changeQuickRedirect, true, 4285,
        new Class[]{FlatBufferBuilder.class, short[].class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    builder.startVector(2, data.length, 2);
    for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]);
    return builder.endVector();
  }

  public static void addAnnotations(final FlatBufferBuilder builder, int offset) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(offset)}, null, changeQuickRedirect, true, 4286,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(14, offset, 0);
  }

  public static void addHostType(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4287,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    // Slot 15 holds a reference rather than a scalar, so value must be an offset from an earlier
    // build on the same builder, or 0 to leave the slot out.
    builder.addOffset(15, value, 0);
  }

  public static void addFileFormat(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4288,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(16, value, 0);
  }

  public static void addWebproxyName(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4289,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(17, value, 0);
  }

  public static void addAnalyzeEngineCount(final FlatBufferBuilder builder, long value) {
    if (PatchProxy.proxy(new Object[]{builder, new Long(value)}, null, changeQuickRedirect, true, 4290,
        new Class[]{FlatBufferBuilder.class, long.class}, void.class).isSupported) {
      return;
    }
    builder.addLong(18, value, 0L);
  }

  public static void addCanaryAnalysis(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4291,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(19, value, 0);
  }

  public static void addFinalVerdict(final FlatBufferBuilder builder, short value) {
    if (PatchProxy.proxy(new Object[]{builder, new Short(value)}, null, changeQuickRedirect, true, 4292,
        new Class[]{FlatBufferBuilder.class, short.class}, void.class).isSupported) {
      return;
    }
    builder.addShort(20, value, 0);
  }

  public static void addAnnotationName(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4293,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(21, value, 0);
  }

  public static void addAverageFileScore(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4294,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(22, value, 0);
  }

  public static void addIsArchive(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4295,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(23, value, 0);
  }

  public static void addFinalFileMalicious(final FlatBufferBuilder builder, boolean value) {
    // The proxy receives the boolean as a Byte of 1 or 0, the same boxing writeRecord uses, while
    // the Class[] still declares boolean.
    if (PatchProxy.proxy(new Object[]{builder, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
        true, 4296, new Class[]{FlatBufferBuilder.class, boolean.class}, void.class).isSupported) {
      return;
    }
    // Booleans take one byte; false equals the default and is left out unless the builder forces
    // defaults.
    builder.addBoolean(24, value, false);
  }

  public static void addRequestsAnomaly(final FlatBufferBuilder builder, boolean value) {
    if (PatchProxy.proxy(new Object[]{builder, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
        true, 4297, new Class[]{FlatBufferBuilder.class, boolean.class}, void.class).isSupported) {
      return;
    }
    builder.addBoolean(25, value, false);
  }

  public static void addFileCorrupted(final FlatBufferBuilder builder, boolean value) {
    if (PatchProxy.proxy(new Object[]{builder, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
        true, 4298, new Class[]{FlatBufferBuilder.class, boolean.class}, void.class).isSupported) {
      return;
    }
    builder.addBoolean(26, value, false);
  }

  public static void addVersionAnomaly(final FlatBufferBuilder builder, boolean value) {
    if (PatchProxy.proxy(new Object[]{builder, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
        true, 4299, new Class[]{FlatBufferBuilder.class, boolean.class}, void.class).isSupported) {
      return;
    }
    builder.addBoolean(27, value, false);
  }

  public static void addEncryptedMacro(final FlatBufferBuilder builder, boolean value) {
    if (PatchProxy.proxy(new Object[]{builder, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
        true, 4300, new Class[]{FlatBufferBuilder.class, boolean.class}, void.class).isSupported) {
      return;
    }
    builder.addBoolean(28, value, false);
  }

  public static void addAbnormalAnalysis(final FlatBufferBuilder builder, boolean value) {
    if (PatchProxy.proxy(new Object[]{builder, new Byte(value ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
        true, 4301, new Class[]{FlatBufferBuilder.class, boolean.class}, void.class).isSupported) {
      return;
    }
    builder.addBoolean(29, value, false);
  }

  public static void addFileImpersonation(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4302,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    // Slot 30 is another reference slot and, like slot 7, turns the given offset into a relative
    // distance or omits it when it is 0.
    builder.addOffset(30, value, 0);
  }

  public static void addAbnormalDomain(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4303,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(31, value, 0);
  }

  public static void addDocumentAnalysis(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4304,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(32, value, 0);
  }

  public static void addSuspectBehavior(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4305,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(33, value, 0);
  }

  public static void addCorrelationAnalysis(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4306,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(34, value, 0);
  }

  public static void addDnaRecords(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4307,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(35, value, 0);
  }

  /**
   * Builds its int vector exactly as createIntVector does, with the same size, alignment and
   * reverse fill, but through its own proxy constant.
   */
  public static int createDnaRecordsVector(final FlatBufferBuilder builder, final int[] data) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, data}, null, changeQuickRedirect, true, 4308,
        new Class[]{FlatBufferBuilder.class, int[].class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static void addExTotalPriority(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4309,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(36, value, 0);
  }

  public static void addFileId(final FlatBufferBuilder builder, long value) {
    if (PatchProxy.proxy(new Object[]{builder, new Long(value)}, null, changeQuickRedirect, true, 4310,
        new Class[]{FlatBufferBuilder.class, long.class}, void.class).isSupported) {
      return;
    }
    builder.addLong(37, value, 0L);
  }

  public static void addDslSslegalRecord(final FlatBufferBuilder builder, long value) {
    if (PatchProxy.proxy(new Object[]{builder, new Long(value)}, null, changeQuickRedirect, true, 4311,
        new Class[]{FlatBufferBuilder.class, long.class}, void.class).isSupported) {
      return;
    }
    builder.addLong(38, value, 0L);
  }

  public static void addDms(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4312,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(39, value, 0);
  }

  public static void addEms(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4313,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(40, value, 0);
  }

  /**
   * Another int-vector builder with the same reverse fill; like the others, it must not be called
   * between startTable and endRecord.
   */
  public static int createEmsVector(final FlatBufferBuilder builder, final int[] data) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{builder, data}, null, changeQuickRedirect, true, 4314,
        new Class[]{FlatBufferBuilder.class, int[].class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
    return builder.endVector();
  }

  public static void addExFlag(final FlatBufferBuilder builder, short value) {
    if (PatchProxy.proxy(new Object[]{builder, new Short(value)}, null, changeQuickRedirect, true, 4315,
        new Class[]{FlatBufferBuilder.class, short.class}, void.class).isSupported) {
      return;
    }
    builder.addShort(41, value, 0);
  }

  public static void addExPriorityIndex(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4316,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(42, value, 0);
  }

  public static void addExPriority(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4317,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    builder.addInt(43, value, 0);
  }

  public static void addSrcIp(final FlatBufferBuilder builder, short value) {
    if (PatchProxy.proxy(new Object[]{builder, new Short(value)}, null, changeQuickRedirect, true, 4318,
        new Class[]{FlatBufferBuilder.class, short.class}, void.class).isSupported) {
      return;
    }
    builder.addShort(44, value, 0);
  }

  public static void addDestIp(final FlatBufferBuilder builder, int value) {
    if (PatchProxy.proxy(new Object[]{builder, new Integer(value)}, null, changeQuickRedirect, true, 4319,
        new Class[]{FlatBufferBuilder.class, int.class}, void.class).isSupported) {
      return;
    }
    // Slot 45 is the highest index that startTable(46) allows.
    builder.addInt(45, value, 0);
  }

  /**
   * Finishes the table opened by writeRecord's startTable and returns its offset. It must follow a
   * startTable on the same builder, and a patched call returns the patch's Integer instead.
   */
  public static int endRecord(final FlatBufferBuilder builder) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{builder}, null, changeQuickRedirect, true, 4320,
        new Class[]{FlatBufferBuilder.class}, int.class);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // endTable writes the vtable, which records where each written slot lies and leaves omitted
    // slots at zero, and it may reuse an identical vtable already in the buffer.
    return builder.endTable();
  }
}
