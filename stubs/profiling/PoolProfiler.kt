// Stand-in for a view library's pool profiler (DivKit): nothing is measured here.
package profiling

class PoolProfiler
