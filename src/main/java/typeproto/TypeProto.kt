package typeproto

/**
 * A type as read from the metadata; a [reflect.TypeResolver] maps each one to its table entry.
 */
class TypeProto
