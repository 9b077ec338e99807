package com.vk.core.extensions

/**
 * A class where you can describe about the old and new preference file names, and the keys
 * that need to be migrated to these files. To get instance of the class please use [PrefMigration.Builder]
 *
 * @property valueMigrations old-to-new value-mapping schemes
 *
 * @see android.content.SharedPreferences
 */
@Suppress("unused", "UNUSED_VARIABLE")
class PrefMigration(
    internal val valueMigrations: List<ValueMigration>
) {
    internal lateinit var oldFileName: String
    internal lateinit var newFileName: String

    /**
     * Generates a map of old and new keys;
     * Defines migration transformations for values.
     *
     * @see valueOld2newKey
     */
    class ValueMigration(
        internal val mapper: (Any?) -> Any?,
        internal val valueProvider: (() -> Any?)?
    ) {
        internal lateinit var oldKey: String
        internal lateinit var newKey: String

        /**
         * Both keys must be set before build, and a custom mapper cannot be combined with a new
         * value provider.
         */
        class Builder {
            private lateinit var oldKey: String
            private lateinit var newKey: String
            /**
             * IDENTITY is compared by reference in build to tell whether a mapper was set.
             */
            private var mapper: (Any?) -> Any? = IDENTITY
            private var newValueProvider: (() -> Any?)? = null

            /**
             * Sets the same key for both the old data and the new one.
             * That is, we are moving data from the file ‘old.xml’ to the file ‘new.xml’,
             * while simply copying the key without renaming it.
             *
             * @param key data key in SharedPreferences
             */
            fun key(key: () -> String) = apply {
                // Old and new key are equal, e.g. key { "token" } moves "token" without renaming
                // it.
                newKey = key()
                oldKey = key()
            }

            /**
             * Маппинг ключей
             *
             * @param key the function that create mapping rules from one key to another
             */
            fun keyOld2new(key: () -> Pair<String, String>) = apply {
                // first is the old key and second the new one, e.g. "a" to "b" moves the value of
                // a under b.
                oldKey = key().first
                newKey = key().second
            }

            /**
             * Sets a new value that has nothing to do with the old data. Data migration will be terminated.
             */
            fun newValue(value: () -> Any?) = apply {
                // Cannot be combined with valueOld2new; build throws if both are set.
                newValueProvider = value
            }

            /**
             * Defines a mapping transformation for the value stored in the old file,
             * to get value for storing in the new file.
             */
            fun valueOld2new(map: (Any?) -> Any?) = apply {
                this.mapper = map
            }

            fun build(): ValueMigration {
                // Passing IDENTITY itself to valueOld2new still counts as unset, so it may be
                // combined with newValue.
                if (mapper != IDENTITY && newValueProvider != null) {
                    throw IllegalStateException()
                }
                // reading the keys fails fast when one of them was not set
                oldKey
                newKey
                return ValueMigration(mapper, newValueProvider).also {
                    it.oldKey = oldKey
                    it.newKey = newKey
                }
            }
        }
    }

    class Builder {
        private lateinit var oldFileName: String
        private lateinit var newFileName: String
        /**
         * Migrations keep the order in which the builder methods were called.
         */
        private val migrations = mutableListOf<ValueMigration>()

        fun oldFileName(name: () -> String) = apply {
            oldFileName = name()
        }

        fun newFileName(name: () -> String) = apply {
            newFileName = name()
        }

        fun valueKey(key: () -> String) = apply {
            migrations.add(
                ValueMigration.Builder()
                    .key(key)
                    .build()
            )
        }

        /**
         * Each map entry becomes one rename from key to value; an empty map adds nothing.
         */
        fun valueKeys(keys: () -> Map<String, String>) = apply {
            migrations.addAll(
                keys().map {
                    ValueMigration.Builder()
                        .keyOld2new { Pair(it.key, it.value) }
                        .build()
                }
            )
        }

        /**
         * One migration per name, each keeping its key unchanged; an empty list adds nothing.
         */
        fun valueKeysList(keys: () -> List<String>) = apply {
            migrations.addAll(
                keys().map {
                    ValueMigration.Builder()
                        .key { it }
                        .build()
                }
            )
        }

        fun valueOld2newKey(keys: () -> Pair<String, String>) = apply {
            migrations.add(
                ValueMigration.Builder()
                    .keyOld2new(keys)
                    .build()
            )
        }

        fun valueOld2newKeys(keys: () -> List<Pair<String, String>>) = apply {
            migrations.addAll(
                keys().map {
                    ValueMigration.Builder()
                        .keyOld2new { Pair(it.first, it.second) }
                        .build()
                }
            )
        }

        /**
         * The lambda must return the builder, so steps are chained with its apply-style methods.
         */
        fun value(buildSteps: ValueMigration.Builder.() -> ValueMigration.Builder) = apply {
            migrations.add(
                ValueMigration.Builder()
                    .buildSteps()
                    .build()
            )
        }

        /**
         * The list is passed as is, so migrations added to this builder later also appear in the
         * built instance.
         */
        fun build() = PrefMigration(
            valueMigrations = migrations
        ).also {
            it.oldFileName = oldFileName
            it.newFileName = newFileName
        }

        /**
         * Shortcut for making a chain of calls to build a specification of migration of data
         * from the old sharedPreferenceFile to the new one.
         */
        fun withMigration(buildSteps: Builder.() -> Builder): PrefMigration {
            // buildSteps runs on this builder, so everything it adds ends up in the result.
            buildSteps()
            return build()
        }
    }

    companion object {
        /**
         * A single shared instance, so build can detect the default mapper by reference.
         */
        val IDENTITY: (Any?) -> Any? = { it }
    }
}
