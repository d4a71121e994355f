/*
 * Holds a field name and a raw property map in final fields, with equals and hashCode taken over
 * both, so two descriptors with the same name and equal properties compare equal and hash alike;
 * of() builds one whose properties are an empty map.
 */
package app.data.descriptor;

import java.util.Collections;
import java.util.Map;

/**
 * Descriptor of a field.
 *
 */
public final class FieldDescriptor {
  public final String name;
  public final Map properties;

  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Creates a FieldDescriptor with a given name.
   *
   * @param name The name of the field descriptor.
   */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if ((o instanceof FieldDescriptor)) {
      final FieldDescriptor that = (FieldDescriptor) o;
      // Both fields are dereferenced directly, so a null name or properties map makes equals throw
      // NullPointerException.
      return this.name.equals(that.name) && this.properties.equals(that.properties);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the map's values, not its keys.
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
  }
}
