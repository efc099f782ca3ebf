package unnamed;

/**
 * A message factory that delegates to a list of other factories and returns the first
 * supported result.
 *
 */
public final class FactoryRegistry implements MessageFactory {

  /**
   * Must be set before use; array order decides which factory answers first.
   */
  public MessageFactory[] factories;

  @Override
  public boolean isSupported(Class messageType) {
    // An empty array supports nothing.
    for (MessageFactory factory : factories) {
      if (factory.isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the schema from the first factory that supports the given type.
   *
   * @param messageType the type for which a schema is desired
   * @throws UnsupportedOperationException if no factory supports the type
   */
  @Override
  public MessageSchemaInfo schemaFor(Class messageType) {
    // Uses the same order as isSupported, so the first supporting factory wins even when later
    // ones also support the type.
    for (MessageFactory factory : factories) {
      if (factory.isSupported(messageType)) {
        return factory.schemaFor(messageType);
      }
    }
    throw new UnsupportedOperationException("No factory is available for message type: "
        + messageType.getName());
  }
}
