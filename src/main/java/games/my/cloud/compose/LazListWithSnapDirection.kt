/*
 * Two orientation choices, Row and Column, with no data or behavior attached.
 */
package games.my.cloud.compose

enum class LazListWithSnapDirection {
    Row,
    Column
}
