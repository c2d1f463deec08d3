package registration

/**
 * A step of the registration flow, as RegistrationViewModel's navigation flow emits it (missing from
 * the first commit; its steps ShowVoucherSignUp and ShowInsuranceNavigation extend it).
 */
abstract class StepType
