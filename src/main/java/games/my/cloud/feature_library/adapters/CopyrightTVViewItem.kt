package games.my.cloud.feature_library.adapters

import games.my.cloud.adelegate.ADItem

object CopyrightTVViewItem : ADItem
