package app.math.galois;

/**
 * A Galois field of a given size, with its exponent and logarithm tables.
 */
public final class GaloisField {
  public final int primitivePolynomial;
  public final int size;
  public final int generatorBase;

  public final int[] expTable;
  public final int[] logTable;
  public final GaloisPolynomial zero;

  /** The field GF(2<sup>12</sup>) */
  public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);

  /** The field GF(2<sup>10</sup>) */
  public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);

  /** The field GF(2<sup>6</sup>) */
  public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);

  /** The field GF(2<sup>4</sup>) */
  public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1);

  /** The field GF(2<sup>8</sup>) with a 0-based generator. */
  public static final GaloisField FIELD_256 = new GaloisField(0x11D, 256, 0);

  /** Alternative instance of Galois Field */
  public static final GaloisField FIELD_256_ALT = new GaloisField(0x12D, 256, 1);

  /**
   * @param primitivePolynomial primitive polynomial of the two-element field
   * @param size size of the field
   * @param b the factor b in the generator polynomial can be 0- or 1-based (g(x) = (x+a^b)(x+a<sup>b+1</sup>)...(x+a<sup>b+2t</sup>)).
   */
  public GaloisField(final int primitivePolynomial, final int size, final int b) {
    this.primitivePolynomial = primitivePolynomial;
    this.size = size;
    this.generatorBase = b;

    this.expTable = new int[size];
    this.logTable = new int[size];
    // Each step doubles x, and a value reaching size is reduced by the polynomial. In GF(16) with
    // 0x13, 8 doubles to 16, and (16 ^ 0x13) & 15 gives 3.
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1;
      if (x >= size) {
        x = (x ^ primitivePolynomial) & (size - 1);
      }
    }
    // With a primitive polynomial expTable[size - 1] is 1 again, so stopping here keeps
    // logTable[1] at 0. logTable[0] is never set, and multiply never reads it.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }

    this.zero = new GaloisPolynomial(this, new int[] {0});
  }

  public final int multiply(final int a, final int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size - 1, the count of nonzero elements; in GF(16) logs 10 and 8 give
    // exponent 3.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public String toString() {
    return "GF(0x"
        + Integer.toHexString(primitivePolynomial)
        + ','
        + size
        + ')';
  }
}
