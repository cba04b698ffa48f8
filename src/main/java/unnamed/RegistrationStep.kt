package unnamed

/** Steps of the registration form, in order; stepNumber is shown as "step N". */
enum class RegistrationStep(val stepNumber: Int) {
    COUNTRY(1),
    EMAIL(2),
    PASSWORD(3)
}
