/*
 * Maps a type proto message to its matching type table entry.
 */
package reflect

import typeproto.TypeProto
import typetable.TypeTable

interface TypeResolver {
    fun mapType(proto: TypeProto): TypeTable.Entry
}
