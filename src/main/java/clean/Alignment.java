package clean;

public class Alignment {
  static final int[] EMPTY_INTS = new int[] {};
  static final long[] EMPTY_LONGS = new long[] {};
  static final Object[] EMPTY_OBJECTS = new Object[] {};

  /**
   * Returns a count of ints, not bytes. 3 ints are 12 bytes, rounded up to 20, giving 5. An input
   * of 0 still gives 1.
   */
  public static int paddedIntBytes(int nInts) {
    return roundUpToBlock(nInts * 4) / 4;
  }

  /**
   * 3 longs are 24 bytes, rounded up to 52, and integer division then gives 6.
   */
  public static int paddedLongBytes(int nLongs) {
    return roundUpToBlock(nLongs * 8) / 8;
  }

  /**
   * True when both are null or the same instance. Otherwise it defers to o1.equals.
   */
  public static boolean objectsEqual(Object o1, Object o2) {
    return o1 == o2 || (o1 != null && o1.equals(o2));
  }

  // Returns the index of key in a[0..size), or ~insertionPoint if it is absent
  static int binarySearchInts(int[] a, int size, int key) {
    // a[0..size) must be sorted ascending. With duplicates, any matching index may be returned.
    // For {1,3,5} and key 4 the result is ~2, which is -3.
    int lo = 0;
    int hi = size - 1;
    while (lo <= hi) {
      // The unsigned shift keeps the midpoint correct even when lo + hi overflows an int.
      int mid = (lo + hi) >>> 1;
      int midVal = a[mid];

      if (midVal < key) {
        lo = mid + 1;
      } else if (midVal > key) {
        hi = mid - 1;
      } else {
        return mid;
      }
    }
    return ~lo;
  }

  // Returns the index of key in a[0..size), or ~insertionPoint if it is absent
  static int binarySearchLongs(long[] a, int size, long key) {
    int lo = 0;
    int hi = size - 1;
    while (lo <= hi) {
      int mid = (lo + hi) >>> 1;
      long midVal = a[mid];

      if (midVal < key) {
        lo = mid + 1;
      } else if (midVal > key) {
        hi = mid - 1;
      } else {
        return mid;
      }
    }
    return ~lo;
  }

  // Rounds requested size to next block size
  public static int roundUpToBlock(int x) {
    // Picks the smallest 2^i - 12 that is at least x, for i from 4 to 31. So 10 gives 20, and 0 or
    // a negative number gives 4. At i = 31 the bound wraps to 2147483636, so anything larger comes
    // back unchanged.
    for (int i = 4; i < 32; i++) if (x <= (1 << i) - 12) return (1 << i) - 12;
    return x;
  }
}
