/*
 * Describes a key by its type URL, key material, parameter kind, output prefix type and optional
 * ID requirement. It also keeps the type URL as ASCII bytes.
 */
package unnamed;

public final class TypedKeyInfo implements KeyInfo {
  public final KeyBytes keyFactory;
  public final KeyMaterialKind keyParams;
  public final ByteStrings typeUrlBytes;
  public final PrefixType outputPrefixType;
  public final String typeUrl;

  public final Integer idRequirement;

  public TypedKeyInfo(
      String typeUrl,
      KeyBytes keyFactory,
      KeyMaterialKind keyParams,
      PrefixType outputPrefixType,
      Integer idRequirement) {
    this.typeUrl = typeUrl;
    // The byte form of the type URL is computed once here.
    this.typeUrlBytes = ByteUtil.fromAscii(typeUrl);
    this.keyFactory = keyFactory;
    this.keyParams = keyParams;
    this.outputPrefixType = outputPrefixType;
    this.idRequirement = idRequirement;
  }

  public static TypedKeyInfo create(
      String typeUrl,
      KeyBytes keyFactory,
      KeyMaterialKind keyParams,
      PrefixType outputPrefixType,
      Integer idRequirement) {
    // create enforces the pairing: a RAW prefix type must have no ID requirement and any other
    // type must have one. A mismatch logs a warning and returns null instead of throwing, while
    // the constructor itself does not check this.
    if (outputPrefixType == PrefixType.RAW) {
      if (idRequirement != null) {
        Log2.warn("Keys with output prefix type raw should not have an id requirement.");
        return null;
      }
    } else {
      if (idRequirement == null) {
        Log2.warn(
            "Keys with output prefix type different from raw should have an id requirement.");
        return null;
      }
    }
    return new TypedKeyInfo(typeUrl, keyFactory, keyParams, outputPrefixType, idRequirement);
  }
}
