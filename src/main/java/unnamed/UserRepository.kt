package unnamed

/** The user repository as the factories name it; CachingUserRepository and InvestmentsBalanceRepository are it. */
interface UserRepository : UserApi
