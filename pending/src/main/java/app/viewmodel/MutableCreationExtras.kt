/*
 * Copies every entry of the given extras into a new mutable holder; the no-argument form copies
 * CreationExtras.Empty.
 */
package app.viewmodel

public class MutableCreationExtras : CreationExtras {

    constructor() : this(initialExtras = CreationExtras.Empty)

    public constructor(initialExtras: CreationExtras) {
        map.putAll(initialExtras.map)
    }
}
