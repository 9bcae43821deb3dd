/*
 * An empty service interface that CollegeViewModel passes to ServiceFactory.create.
 */
package college.service;

public interface CollegeService {
}
