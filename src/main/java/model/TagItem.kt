package model

/**
 * One tag of a TagView. A textColor or backgroundRes of 0 keeps the TagView's default. TagView
 * caches its tags as JSON, so the fields keep these names.
 */
data class TagItem(
    var text: String? = null,
    var textColor: Int = 0,
    var backgroundRes: Int = 0
)
